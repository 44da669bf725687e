/*
 * Groups a product's details with its optional district and the maps it covers.
 */
package com.norvino.smartsky.domain.products.map

import com.norvino.smartsky.domain.products.ProductDetails
import com.norvino.smartsky.models.airfields.District
import com.norvino.smartsky.models.map.MapBox

class RasterMapPack(val productDetails: ProductDetails, val district: District?, val maps: List<MapBox>)
