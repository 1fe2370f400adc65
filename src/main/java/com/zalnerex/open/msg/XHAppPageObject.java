/*
 * Holds one data URI for an in-app page under a single prefixed Bundle key. The answer-card and
 * exam objects embed it, so their page URI shares their Bundle.
 */
package com.zalnerex.open.msg;

import android.os.Bundle;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class XHAppPageObject
  implements XHMediaMessage.IActionObject
{
  public String appPageDataUri;

  public boolean checkArgs()
  {
    // No validation is done, so any value, including null, is accepted.
    return true;
  }

  public void fromBundle(Bundle bundle)
  {
    AppMethodBeat.i(79891);
    this.appPageDataUri = bundle.getString("_xh_app_page_object_appPageDataUri");
    AppMethodBeat.o(79891);
  }

  public String getType()
  {
    return "app_page";
  }

  public void toBundle(Bundle bundle)
  {
    AppMethodBeat.i(79890);
    bundle.putString("_xh_app_page_object_appPageDataUri", this.appPageDataUri);
    AppMethodBeat.o(79890);
  }

  public String toString()
  {
    AppMethodBeat.i(79896);
    String str = "XHAppPageObject{, appPageDataUri='" + this.appPageDataUri + '\'' + '}';
    AppMethodBeat.o(79896);
    return str;
  }
}
