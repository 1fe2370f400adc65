/*
 * Carries a send-message request and its response between apps by flattening them into an Android
 * Bundle and rebuilding them from one. Req writes its media type, the whole XHMediaMessage, the
 * scene and the user id into one flat Bundle. Resp adds only a target-app string. Each subclass
 * calls the base-class serializer first, so its own keys sit beside the base keys in the same
 * Bundle.
 */
package com.zalnerex.open.msg;

import android.os.Bundle;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.zalnerex.open.base.BaseRequest;
import com.zalnerex.open.base.BaseResponse;

public class SendMessageToXH
{
  public static class Req extends BaseRequest
  {
    public static final String XHSceneAll = "all";
    public XHMediaMessage message;
    public String scene = "all";
    public String targetApp = null;
    public long userId;

    public void fromBundle(Bundle bundle)
    {
      AppMethodBeat.i(79433);
      super.fromBundle(bundle);
      this.message = XHMediaMessage.Builder.fromBundle(bundle);
      // When the key is absent, getString yields null, so the "all" default is replaced by null
      // rather than kept.
      this.scene = bundle.getString("_xh_send_message_req_scene");
      this.userId = bundle.getLong("_xh_send_message_req_userId");
      AppMethodBeat.o(79433);
    }

    public static String getMediaType(Bundle bundle)
    {
      AppMethodBeat.i(79435);
      if (bundle == null)
      {
        // The early return needs its own exit mark so that each AppMethodBeat.i is paired with an
        // o.
        AppMethodBeat.o(79435);
        return null;
      }
      // Reads the key that toBundle writes first, so a receiver can learn the media kind, for
      // example "image", without rebuilding the message.
      String str = bundle.getString("_xh_send_message_req_media_type");
      AppMethodBeat.o(79435);
      return str;
    }

    public int getType()
    {
      return 1;
    }

    public void toBundle(Bundle bundle)
    {
      AppMethodBeat.i(79429);
      super.toBundle(bundle);
      // message must be set before this call because its getType is read here. An empty string is
      // written when it holds no media object.
      bundle.putString("_xh_send_message_req_media_type", this.message.getType());
      bundle.putAll(XHMediaMessage.Builder.toBundle(this.message));
      bundle.putString("_xh_send_message_req_scene", this.scene);
      bundle.putLong("_xh_send_message_req_userId", this.userId);
      AppMethodBeat.o(79429);
    }
  }

  public static class Resp extends BaseResponse
  {
    public String targetApp;

    public void fromBundle(Bundle bundle)
    {
      AppMethodBeat.i(79453);
      super.fromBundle(bundle);
      this.targetApp = bundle.getString("_xh_send_message_resp_targetApp");
      AppMethodBeat.o(79453);
    }

    public int getType()
    {
      return 2;
    }

    public void toBundle(Bundle bundle)
    {
      AppMethodBeat.i(79447);
      super.toBundle(bundle);
      bundle.putString("_xh_send_message_resp_targetApp", this.targetApp);
      AppMethodBeat.o(79447);
    }
  }
}
