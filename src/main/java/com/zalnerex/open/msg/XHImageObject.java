/*
 * Wraps an image path as a share item. toBundle stores the path under a prefixed key for
 * fromBundle, and also as plain content with shareType "IMAGE".
 */
package com.zalnerex.open.msg;

import android.os.Bundle;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class XHImageObject
  implements XHMediaMessage.IMediaObject
{
  public String imagePath;

  public boolean checkArgs()
  {
    return true;
  }

  public void fromBundle(Bundle bundle)
  {
    AppMethodBeat.i(80023);
    this.imagePath = bundle.getString("_xh_image_object_imagePath");
    AppMethodBeat.o(80023);
  }

  public String getType()
  {
    return "image";
  }

  public void toBundle(Bundle bundle)
  {
    AppMethodBeat.i(80019);
    bundle.putString("_xh_image_object_imagePath", this.imagePath);
    // Only the prefixed key is read back. content and shareType are written for the receiver and
    // never read back.
    bundle.putString("content", this.imagePath);
    bundle.putString("shareType", "IMAGE");
    AppMethodBeat.o(80019);
  }

  public String toString()
  {
    AppMethodBeat.i(80028);
    String str = "XHImageObject{imagePath='" + this.imagePath + '\'' + '}';
    AppMethodBeat.o(80028);
    return str;
  }
}
