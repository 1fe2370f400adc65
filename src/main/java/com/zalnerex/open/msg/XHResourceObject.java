/*
 * Describes a resource share item that can carry two nested objects, a media object and an action
 * object. Both are stored in the same flat Bundle as this object's own fields, each with its class
 * name under its own identifier key. fromBundle rebuilds them by reflection, the same way
 * XHMediaMessage.Builder rebuilds its media object. Unlike the other share items, toBundle writes
 * no plain keys or shareType.
 */
package com.zalnerex.open.msg;

import android.os.Bundle;
import android.util.Log;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class XHResourceObject
  implements XHMediaMessage.IMediaObject
{
  public XHMediaMessage.IActionObject resourceAction;
  public String resourceFrom;
  public String resourceId;
  public XHMediaMessage.IMediaObject resourceObject;
  public String resourceSubject;

  public boolean checkArgs()
  {
    return true;
  }

  public void fromBundle(Bundle bundle)
  {
    AppMethodBeat.i(80078);
    this.resourceId = bundle.getString("_xh_resource_object_resourceId");
    this.resourceFrom = bundle.getString("_xh_resource_object_resourceFrom");
    this.resourceSubject = bundle.getString("_xh_resource_object_resourceSubject");
    String actionClassName = bundle.getString("_xh_resource_object_actionObject_identifier");
    if ((actionClassName != null) && (actionClassName.length() > 0))
    {
      try
      {
        // The named class must implement IActionObject and have a usable no-argument constructor.
        // Otherwise the exception is logged, resourceAction stays null, and loading goes on with
        // the resource object.
        this.resourceAction = Class.forName(actionClassName, false, XHResourceObject.class.getClassLoader()).asSubclass(XHMediaMessage.IActionObject.class).newInstance();
        this.resourceAction.fromBundle(bundle);
      }
      catch (Exception e)
      {
        Log.e("", "read action object from bundle failed", e);
      }
    }
    String resourceClassName = bundle.getString("_xh_resource_object_resourceObject_identifier");
    if ((resourceClassName != null) && (resourceClassName.length() > 0))
    {
      try
      {
        // Handled like the action object. Each failure is caught on its own, so one bad nested
        // object does not stop the other.
        this.resourceObject = Class.forName(resourceClassName, false, XHResourceObject.class.getClassLoader()).asSubclass(XHMediaMessage.IMediaObject.class).newInstance();
        this.resourceObject.fromBundle(bundle);
      }
      catch (Exception e)
      {
        Log.e("", "read resource object from bundle failed", e);
      }
    }
    AppMethodBeat.o(80078);
  }

  public String getType()
  {
    return "resource";
  }

  public void toBundle(Bundle bundle)
  {
    AppMethodBeat.i(80071);
    bundle.putString("_xh_resource_object_resourceId", this.resourceId);
    bundle.putString("_xh_resource_object_resourceFrom", this.resourceFrom);
    bundle.putString("_xh_resource_object_resourceSubject", this.resourceSubject);
    // Each nested object is optional. When it is null, its identifier key is left out and
    // fromBundle skips it.
    if (this.resourceObject != null)
    {
      bundle.putString("_xh_resource_object_resourceObject_identifier", this.resourceObject.getClass().getName());
      this.resourceObject.toBundle(bundle);
    }
    if (this.resourceAction != null)
    {
      bundle.putString("_xh_resource_object_actionObject_identifier", this.resourceAction.getClass().getName());
      this.resourceAction.toBundle(bundle);
    }
    AppMethodBeat.o(80071);
  }
}
