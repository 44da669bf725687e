/*
 * Style ids used to add, find and remove the chart image.
 */
package com.norvino.smartsky.engine.mapbox.charts;

final class ChartsLayerConsts {
    static final String CHARTS_IMAGE_SOURCE = "charts_image_source";
    static final String CHARTS_IMAGE_LAYER  = "charts_image_layers";

}
