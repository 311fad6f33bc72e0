package com.google.android.gms.maps;

public final class R {
  private R() {}

  public static final class attr {
    public static final int ambientEnabled = 2130968621;

    public static final int cameraBearing = 2130968728;

    public static final int cameraMaxZoomPreference = 2130968729;

    public static final int cameraMinZoomPreference = 2130968730;

    public static final int cameraTargetLat = 2130968731;

    public static final int cameraTargetLng = 2130968732;

    public static final int cameraTilt = 2130968733;

    public static final int cameraZoom = 2130968734;

    public static final int latLngBoundsNorthEastLatitude = 2130969152;

    public static final int latLngBoundsNorthEastLongitude = 2130969153;

    public static final int latLngBoundsSouthWestLatitude = 2130969154;

    public static final int latLngBoundsSouthWestLongitude = 2130969155;

    public static final int liteMode = 2130969244;

    public static final int mapType = 2130969263;

    public static final int uiCompass = 2130969793;

    public static final int uiMapToolbar = 2130969794;

    public static final int uiRotateGestures = 2130969795;

    public static final int uiScrollGestures = 2130969796;

    public static final int uiScrollGesturesDuringRotateOrZoom = 2130969797;

    public static final int uiTiltGestures = 2130969798;

    public static final int uiZoomControls = 2130969799;

    public static final int uiZoomGestures = 2130969800;

    public static final int useViewLifecycle = 2130969803;

    public static final int zOrderOnTop = 2130969831;

    private attr() {}
  }

  public static final class id {
    public static final int hybrid = 2131362558;

    public static final int none = 2131363051;

    public static final int normal = 2131363052;

    public static final int satellite = 2131363274;

    public static final int terrain = 2131363442;

    private id() {}
  }

  public static final class styleable {
    public static final int[] MapAttrs = { 2130968621, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130969152, 2130969153, 2130969154, 2130969155, 2130969244, 2130969263, 2130969793, 2130969794, 2130969795, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800, 2130969803, 2130969831 };

    public static final int MapAttrs_ambientEnabled = 0;

    public static final int MapAttrs_cameraBearing = 1;

    public static final int MapAttrs_cameraMaxZoomPreference = 2;

    public static final int MapAttrs_cameraMinZoomPreference = 3;

    public static final int MapAttrs_cameraTargetLat = 4;

    public static final int MapAttrs_cameraTargetLng = 5;

    public static final int MapAttrs_cameraTilt = 6;

    public static final int MapAttrs_cameraZoom = 7;

    public static final int MapAttrs_latLngBoundsNorthEastLatitude = 8;

    public static final int MapAttrs_latLngBoundsNorthEastLongitude = 9;

    public static final int MapAttrs_latLngBoundsSouthWestLatitude = 10;

    public static final int MapAttrs_latLngBoundsSouthWestLongitude = 11;

    public static final int MapAttrs_liteMode = 12;

    public static final int MapAttrs_mapType = 13;

    public static final int MapAttrs_uiCompass = 14;

    public static final int MapAttrs_uiMapToolbar = 15;

    public static final int MapAttrs_uiRotateGestures = 16;

    public static final int MapAttrs_uiScrollGestures = 17;

    public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 18;

    public static final int MapAttrs_uiTiltGestures = 19;

    public static final int MapAttrs_uiZoomControls = 20;

    public static final int MapAttrs_uiZoomGestures = 21;

    public static final int MapAttrs_useViewLifecycle = 22;

    public static final int MapAttrs_zOrderOnTop = 23;

    private styleable() {}
  }

}
