// Stand-in for the image preview's IThumbViewInfo: one image to preview, by its URL.
package com.previewlibrary.enitity;

public interface IThumbViewInfo {
    String getUrl();
}
