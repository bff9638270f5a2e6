// Stand-in for the ad SDK's proof that a reward ad paid out.
package com.hzhj.openads;

public class HJRewardVerify {
}
