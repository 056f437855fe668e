/*
 * Mutable data class for one configuration record with its banner, icon, patch and provider lists;
 * every field is nullable and defaults to null.
 */
package com.valdato.libcommon.entity

data class ConfDetailModel(
    var appId: String? = null,
    var bannerList: List<BannerModel>? = null,
    var configCode: String? = null,
    var configName: String? = null,
    var iconList: List<IconModel>? = null,
    var id: String? = null,
    var patchList: List<PatchModel>? = null,
    var providerList: List<ProviderModel>? = null,
    var status: String? = null,
    var miniAppConfigId: String? = null
)
