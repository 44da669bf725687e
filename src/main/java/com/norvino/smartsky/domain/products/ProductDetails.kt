/*
 * Plain holder for one product's id, name, description, numeric price and display-ready price
 * text.
 */
package com.norvino.smartsky.domain.products

class ProductDetails(
        val productId: String,
        val name: String,
        val description: String,
        val price: Long,
        val priceFormatted: String)
