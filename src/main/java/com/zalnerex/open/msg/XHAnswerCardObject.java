package com.zalnerex.open.msg;

import android.os.Bundle;

import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Answer card media object. It writes prefixed keys for its own round trip and plain keys for the
 * receiving side.
 */
public class XHAnswerCardObject
  implements XHMediaMessage.IMediaObject
{
  public String answerCardCreator;
  public String answerCardCreatorId;
  public String answerCardDate;
  public String answerCardId;
  public String answerCardTitle;
  public XHAppPageObject answerCardUri;

  public boolean checkArgs()
  {
    return true;
  }

  public void fromBundle(Bundle paramBundle)
  {
    AppMethodBeat.i(79537);
    this.answerCardId = paramBundle.getString("_xh_answerCard_object_answerCardId");
    this.answerCardTitle = paramBundle.getString("_xh_answerCard_object_answerCardTitle");
    this.answerCardCreator = paramBundle.getString("_xh_answerCard_object_answerCardCreator");
    this.answerCardCreatorId = paramBundle.getString("_xh_answerCard_object_answerCardCreatorId");
    this.answerCardDate = paramBundle.getString("_xh_answerCard_object_answerCardDate");
    // The page object is always created, even if no URI key was written, so answerCardUri is never
    // null after reading.
    this.answerCardUri = new XHAppPageObject();
    this.answerCardUri.fromBundle(paramBundle);
    AppMethodBeat.o(79537);
  }

  public String getType()
  {
    return "answer_card";
  }

  public void toBundle(Bundle paramBundle)
  {
    AppMethodBeat.i(79532);
    paramBundle.putString("_xh_answerCard_object_answerCardId", this.answerCardId);
    paramBundle.putString("_xh_answerCard_object_answerCardTitle", this.answerCardTitle);
    paramBundle.putString("_xh_answerCard_object_answerCardCreator", this.answerCardCreator);
    paramBundle.putString("_xh_answerCard_object_answerCardCreatorId", this.answerCardCreatorId);
    paramBundle.putString("_xh_answerCard_object_answerCardDate", this.answerCardDate);
    // The page object writes into this same bundle, beside the card's own keys.
    if (this.answerCardUri != null)
      this.answerCardUri.toBundle(paramBundle);
    // Plain keys read by the share target
    paramBundle.putString("homeWorkId", this.answerCardId);
    if (this.answerCardUri != null)
      paramBundle.putString("dataUri", this.answerCardUri.appPageDataUri);
    paramBundle.putString("shareType", "HOME_ANSWER_SHEET");
    paramBundle.putString("homeWorkTitle", this.answerCardTitle);
    paramBundle.putString("homeWorkCreator", this.answerCardCreator);
    // The creator id goes out under "userId".
    paramBundle.putString("userId", this.answerCardCreatorId);
    paramBundle.putString("homeWorkDate", this.answerCardDate);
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
