// Stand-in for a type of the MyScript iink SDK (com.myscript.iink, not served; its native engine
// can't be loaded here): paints images for export.
package com.myscript.iink;

public interface IImagePainter {
}
