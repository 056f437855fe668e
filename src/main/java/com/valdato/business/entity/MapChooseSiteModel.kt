/*
 * Holds site ids, a name and optional coordinates; as a plain class, equals compares references.
 */
package com.valdato.business.entity

class MapChooseSiteModel(
    var id: String? = null,
    var siteId: String? = null,
    var siteName: String? = null,
    var siteLat: Double? = null,
    var siteLng: Double? = null
)
