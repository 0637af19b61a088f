package com.zalnerix.common.entities.uimodel.shop

/**
 * What the shop product list is showing: a category, all products, or the results of a search
 * (the shop's own or Doofinder's).
 */
enum class ModeShopAdapterTypeEnum {
    CATEGORY,
    GETPRODUCTS,
    SEARCH,
    SEARCHDOOFINDERPRODUCTS
}
