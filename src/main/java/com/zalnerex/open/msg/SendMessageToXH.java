package com.zalnerex.open.msg;

import android.os.Bundle;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.zalnerex.open.base.BaseRequest;
import com.zalnerex.open.base.BaseResponse;

/**
 * Request and response of one send, each written to and read from a flat Bundle under its own
 * keys.
 */
public class SendMessageToXH
{
  public static class Req extends BaseRequest
  {
    public static final String XHSceneAll = "all";
    public XHMediaMessage message;
    public String scene = "all";
    public String targetApp = null;
    public long userId;

    public void fromBundle(Bundle paramBundle)
    {
      AppMethodBeat.i(79433);
      super.fromBundle(paramBundle);
      this.message = XHMediaMessage.Builder.fromBundle(paramBundle);
      // A bundle without this key leaves scene null, not the "all" default.
      this.scene = paramBundle.getString("_xh_send_message_req_scene");
      this.userId = paramBundle.getLong("_xh_send_message_req_userId");
      AppMethodBeat.o(79433);
    }

    /**
     * Reads the media type without rebuilding the message; a null bundle gives null.
     */
    public static String getMediaType(Bundle paramBundle)
    {
      AppMethodBeat.i(79435);
      if (paramBundle == null)
      {
        AppMethodBeat.o(79435);
        return null;
      }
      String str = paramBundle.getString("_xh_send_message_req_media_type");
      AppMethodBeat.o(79435);
      return str;
    }

    public int getType()
    {
      return 1;
    }

    public void toBundle(Bundle paramBundle)
    {
      AppMethodBeat.i(79429);
      super.toBundle(paramBundle);
      // message must not be null here; with no media object the type written is the empty string.
      paramBundle.putString("_xh_send_message_req_media_type", this.message.getType());
      paramBundle.putAll(XHMediaMessage.Builder.toBundle(this.message));
      paramBundle.putString("_xh_send_message_req_scene", this.scene);
      paramBundle.putLong("_xh_send_message_req_userId", this.userId);
      AppMethodBeat.o(79429);
    }
  }

  public static class Resp extends BaseResponse
  {
    public String targetApp;

    public void fromBundle(Bundle paramBundle)
    {
      AppMethodBeat.i(79453);
      super.fromBundle(paramBundle);
      this.targetApp = paramBundle.getString("_xh_send_message_resp_targetApp");
      AppMethodBeat.o(79453);
    }

    public int getType()
    {
      return 2;
    }

    public void toBundle(Bundle paramBundle)
    {
      AppMethodBeat.i(79447);
      super.toBundle(paramBundle);
      paramBundle.putString("_xh_send_message_resp_targetApp", this.targetApp);
      AppMethodBeat.o(79447);
    }
  }
}
