/*
 * Holds a web URL as an action object of type "url", stored under one prefixed Bundle key, so it
 * can fill the action slot of a resource object.
 */
package com.zalnerex.open.msg;

import android.os.Bundle;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class XHWebObject
  implements XHMediaMessage.IActionObject
{
  public String webUrl;

  public boolean checkArgs()
  {
    // No check is made, so a null URL is written and read back as null.
    return true;
  }

  public void fromBundle(Bundle bundle)
  {
    AppMethodBeat.i(80087);
    this.webUrl = bundle.getString("_xh_web_object_webUrl");
    AppMethodBeat.o(80087);
  }

  public String getType()
  {
    return "url";
  }

  public void toBundle(Bundle bundle)
  {
    AppMethodBeat.i(80085);
    bundle.putString("_xh_web_object_webUrl", this.webUrl);
    AppMethodBeat.o(80085);
  }

  public String toString()
  {
    AppMethodBeat.i(80089);
    String str = "XHWebObject{webUrl='" + this.webUrl + '\'' + '}';
    AppMethodBeat.o(80089);
    return str;
  }
}
