// Stand-in for a type of the MyScript iink SDK (com.evtatec.iink, not served; its native engine
// can't be loaded here): paints images for export.
package com.evtatec.iink;

public interface IImagePainter {
}
