/*
 * Holds a share message made of a title, a description, thumbnail bytes and one media object, and
 * turns it into a flat Bundle and back. Builder.toBundle records the media object's class name,
 * then lets the object add its own keys. Builder.fromBundle loads that class by name, creates it
 * through its no-argument constructor, and lets it read the same Bundle. IActionObject adds no
 * methods; XHResourceObject uses it to type its action slot.
 */
package com.zalnerex.open.msg;

import android.os.Bundle;
import android.util.Log;

import com.tencent.matrix.trace.core.AppMethodBeat;

public final class XHMediaMessage
{
  private static final String TAG = "XHAPI.XHMediaMessage";
  public String description;
  public IMediaObject mediaObject;
  public byte[] thumbData;
  public String title;

  /**
   * Returns the empty string when no media object is set, otherwise the object's own type, for
   * example "image" for an XHImageObject.
   */
  public final String getType()
  {
    AppMethodBeat.i(80060);
    String str;
    if (this.mediaObject == null)
      str = "";
    else
      str = this.mediaObject.getType();
    AppMethodBeat.o(80060);
    return str;
  }

  public static abstract interface IActionObject extends XHMediaMessage.IMediaObject
  {
  }

  public static abstract interface IMediaObject
  {
    public static final String TYPE_ANSWER_CARD = "answer_card";
    public static final String TYPE_APP_PAGE = "app_page";
    public static final String TYPE_COURSE = "course";
    public static final String TYPE_EXAM = "exam";
    public static final String TYPE_HOMEWORK = "homework";
    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_RESOURCE = "resource";
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_UNKNOWN = "";
    public static final String TYPE_URL = "url";

    public abstract boolean checkArgs();

    public abstract void fromBundle(Bundle bundle);

    public abstract String getType();

    public abstract void toBundle(Bundle bundle);
  }

  public static class Builder
  {
    public static XHMediaMessage fromBundle(Bundle bundle)
    {
      AppMethodBeat.i(80045);
      XHMediaMessage message = new XHMediaMessage();
      message.title = bundle.getString("_xh_object_title");
      message.description = bundle.getString("_xh_object_description");
      message.thumbData = bundle.getByteArray("_xh_object_thumbData");
      // The media object is recreated from its stored class name
      String className = bundle.getString("_xh_object_identifier");
      if ((className != null) && (className.length() > 0))
      {
        try
        {
          // The class is loaded with this class's loader without initializing it. A name that is
          // missing, is not an IMediaObject, or lacks a usable no-argument constructor throws, and
          // the exception is logged. mediaObject then stays null, but title, description and
          // thumbnail are still returned.
          message.mediaObject = Class.forName(className, false, XHMediaMessage.class.getClassLoader()).asSubclass(XHMediaMessage.IMediaObject.class).newInstance();
          message.mediaObject.fromBundle(bundle);
        }
        catch (Exception e)
        {
          Log.e(TAG, "read media object from bundle failed", e);
        }
      }
      AppMethodBeat.o(80045);
      return message;
    }

    public static Bundle toBundle(XHMediaMessage message)
    {
      AppMethodBeat.i(80038);
      // A new Bundle is returned for the caller to merge, as SendMessageToXH.Req does with putAll.
      Bundle bundle = new Bundle();
      bundle.putString("_xh_object_title", message.title);
      bundle.putString("_xh_object_description", message.description);
      bundle.putByteArray("_xh_object_thumbData", message.thumbData);
      if (message.mediaObject != null)
      {
        bundle.putString("_xh_object_identifier", message.mediaObject.getClass().getName());
        message.mediaObject.toBundle(bundle);
      }
      AppMethodBeat.o(80038);
      return bundle;
    }
  }
}
