// Stand-in for the ad SDK's error.
package com.hzhj.openads.domain;

public class HJAdError {

    public final String msg;

    public HJAdError(String msg) {
        this.msg = msg;
    }
}
