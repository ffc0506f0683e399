// Stand-in for Pangle's TTAdConstant: the constants the app names.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    enum RitScenes { CUSTOMIZE_SCENES }
}
