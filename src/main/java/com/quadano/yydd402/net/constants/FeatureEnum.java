package com.quadano.yydd402.net.constants;

/**
 * Features a VIP membership unlocks.
 */
public enum FeatureEnum {
    MAP_VR
}
