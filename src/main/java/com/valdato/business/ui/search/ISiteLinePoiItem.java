/*
 * Serializable list item that reports which SectionEnum section it belongs to, declared non-null.
 */
package com.valdato.business.ui.search;

import com.valdato.business.entity.SectionEnum;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public interface ISiteLinePoiItem extends Serializable{
  @NotNull
   SectionEnum getItemSectionType();
}
