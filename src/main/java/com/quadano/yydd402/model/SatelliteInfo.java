/*
 * Immutable snapshot of one satellite. The constructor copies its arguments into final fields and
 * the getters return them, so an instance never changes after it is built.
 */
package com.quadano.yydd402.model;

/**
 * One GNSS satellite as GnssStatus reports it.
 */
public class SatelliteInfo {
    /**
     * Compare satellites by svid and constellationType together, since an svid is numbered within
     * its constellation.
     */
    private final int svid;
    private final int constellationType;
    private final float elevation;
    private final float azimuth;
    private final float cn0;
    private final boolean usedInFix;

    public SatelliteInfo(int svid, int constellationType, float elevation, float azimuth, float cn0, boolean hasAlmanac, boolean hasEphemeris, boolean usedInFix) {
        this.svid = svid;
        this.constellationType = constellationType;
        this.elevation = elevation;
        this.azimuth = azimuth;
        this.cn0 = cn0;
        this.usedInFix = usedInFix;
    }

    public int getSvid() {
        return svid;
    }

    public int getConstellationType() {
        return constellationType;
    }

    public float getElevation() {
        return elevation;
    }

    public float getAzimuth() {
        return azimuth;
    }

    public float getCn0() {
        return cn0;
    }

    public boolean isUsedInFix() {
        return usedInFix;
    }
}
