/*
 * Lets callers that hold only the current page show and hide its loading indicator.
 */
package com.mivilor.mivilor_ads_plugin;

/**
 * A page that can show a blocking loading indicator while an ad loads.
 */
public interface MivilorLoading {

    void showLoading();

    void hideLoading();
}
