/*
 * Describes an answer-card share item and copies it to and from a flat Bundle. toBundle writes
 * each field twice: once under "_xh_answerCard_object_" keys that fromBundle reads back, and once
 * under plain keys with a fixed shareType. The nested page object adds its own key to the same
 * Bundle. fromBundle reads only the prefixed keys, so the plain copies are one-way.
 */
package com.zalnerex.open.msg;

import android.os.Bundle;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class XHAnswerCardObject
  implements XHMediaMessage.IMediaObject
{
  public String answerCardCreator;
  public String answerCardCreatorId;
  public String answerCardDate;
  public String answerCardId;
  public String answerCardTitle;
  /**
   * Its key lives in the same flat Bundle as the card fields rather than in a nested Bundle.
   */
  public XHAppPageObject answerCardUri;

  public boolean checkArgs()
  {
    return true;
  }

  public void fromBundle(Bundle bundle)
  {
    AppMethodBeat.i(79537);
    this.answerCardId = bundle.getString("_xh_answerCard_object_answerCardId");
    this.answerCardTitle = bundle.getString("_xh_answerCard_object_answerCardTitle");
    this.answerCardCreator = bundle.getString("_xh_answerCard_object_answerCardCreator");
    this.answerCardCreatorId = bundle.getString("_xh_answerCard_object_answerCardCreatorId");
    this.answerCardDate = bundle.getString("_xh_answerCard_object_answerCardDate");
    // A page object is always created here, even when the Bundle holds no page key. In that case
    // its appPageDataUri stays null.
    this.answerCardUri = new XHAppPageObject();
    this.answerCardUri.fromBundle(bundle);
    AppMethodBeat.o(79537);
  }

  public String getType()
  {
    return "answer_card";
  }

  public void toBundle(Bundle bundle)
  {
    AppMethodBeat.i(79532);
    bundle.putString("_xh_answerCard_object_answerCardId", this.answerCardId);
    bundle.putString("_xh_answerCard_object_answerCardTitle", this.answerCardTitle);
    bundle.putString("_xh_answerCard_object_answerCardCreator", this.answerCardCreator);
    bundle.putString("_xh_answerCard_object_answerCardCreatorId", this.answerCardCreatorId);
    bundle.putString("_xh_answerCard_object_answerCardDate", this.answerCardDate);
    // Skipped when no page was set, so neither the page key nor dataUri is written, and a later
    // fromBundle yields a page with a null URI.
    if (this.answerCardUri != null)
      this.answerCardUri.toBundle(bundle);
    // Plain keys read by the share target
    bundle.putString("homeWorkId", this.answerCardId);
    if (this.answerCardUri != null)
      bundle.putString("dataUri", this.answerCardUri.appPageDataUri);
    bundle.putString("shareType", "HOME_ANSWER_SHEET");
    bundle.putString("homeWorkTitle", this.answerCardTitle);
    bundle.putString("homeWorkCreator", this.answerCardCreator);
    // The creator id goes out under the plain key userId, not a card-specific name.
    bundle.putString("userId", this.answerCardCreatorId);
    bundle.putString("homeWorkDate", this.answerCardDate);
    AppMethodBeat.o(79532);
  }

  public String toString()
  {
    AppMethodBeat.i(79542);
    String str = "XHAnswerCardObject{answerCardId='" + this.answerCardId + '\'' + ", answerCardTitle='" + this.answerCardTitle + '\'' + ", answerCardCreator='" + this.answerCardCreator + '\'' + ", answerCardDate=" + this.answerCardDate + ", appPageObject=" + this.answerCardUri + '}';
    AppMethodBeat.o(79542);
    return str;
  }
}
