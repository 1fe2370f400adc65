/*
 * Wraps text content as a share item and round-trips it through one prefixed Bundle key. Unlike
 * the image object, it writes no plain content or shareType keys.
 */
package com.zalnerex.open.msg;

import android.os.Bundle;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class XHTextObject
  implements XHMediaMessage.IMediaObject
{
  public String content;

  public boolean checkArgs()
  {
    // This always returns true, so null or empty content is accepted.
    return true;
  }

  public void fromBundle(Bundle bundle)
  {
    AppMethodBeat.i(80081);
    this.content = bundle.getString("_xh_text_object_content");
    AppMethodBeat.o(80081);
  }

  public String getType()
  {
    return "text";
  }

  public void toBundle(Bundle bundle)
  {
    AppMethodBeat.i(80079);
    bundle.putString("_xh_text_object_content", this.content);
    AppMethodBeat.o(80079);
  }

  public String toString()
  {
    AppMethodBeat.i(80082);
    String str = "XHTextObject{content='" + this.content + '\'' + '}';
    AppMethodBeat.o(80082);
    return str;
  }
}
