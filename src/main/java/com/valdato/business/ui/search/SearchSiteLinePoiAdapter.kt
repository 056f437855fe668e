package com.valdato.business.ui.search

import android.content.Context
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/**
 * A single list holds sites, lines and POIs, with one delegate per item kind.
 */
class SearchSiteLinePoiAdapter(context: Context) : ListDelegationAdapter<List<ISiteLinePoiItem>>(
    siteAdapterDelegate(context),
    lineAdapterDelegate(context),
    poiAdapterDelegate(context)
)
