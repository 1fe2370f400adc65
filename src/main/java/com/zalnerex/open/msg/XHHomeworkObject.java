/*
 * Describes a homework share item and copies it to and from a flat Bundle. Every field is written
 * under a "_xh_homework_object_" key that fromBundle reads back, then again under plain keys.
 * Unlike the answer-card and exam objects, the data URI is a plain string field, and the share
 * type comes from homeworkType instead of a constant.
 */
package com.zalnerex.open.msg;

import android.os.Bundle;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class XHHomeworkObject
  implements XHMediaMessage.IMediaObject
{
  public String homeworkCreator;
  public String homeworkCreatorId;
  /**
   * Held directly as a string, so it is written as dataUri even when null. The answer-card and
   * exam objects instead skip dataUri when they have no page object.
   */
  public String homeworkDataUri;
  public String homeworkDate;
  public String homeworkId;
  public String homeworkTitle;
  /**
   * This value doubles as the plain shareType, so whatever is stored here is the share kind the
   * receiver sees. A null here makes shareType null.
   */
  public String homeworkType;

  public boolean checkArgs()
  {
    return true;
  }

  public void fromBundle(Bundle bundle)
  {
    AppMethodBeat.i(80003);
    this.homeworkId = bundle.getString("_xh_homework_object_homeworkId");
    this.homeworkType = bundle.getString("_xh_homework_object_homeworkType");
    this.homeworkTitle = bundle.getString("_xh_homework_object_homeworkTitle");
    this.homeworkCreator = bundle.getString("_xh_homework_object_homeworkCreator");
    this.homeworkCreatorId = bundle.getString("_xh_homework_object_homeworkCreatorId");
    this.homeworkDate = bundle.getString("_xh_homework_object_homeworkDate");
    this.homeworkDataUri = bundle.getString("_xh_homework_object_homeworkDataUri");
    AppMethodBeat.o(80003);
  }

  public String getType()
  {
    return "homework";
  }

  public void toBundle(Bundle bundle)
  {
    AppMethodBeat.i(79998);
    bundle.putString("_xh_homework_object_homeworkId", this.homeworkId);
    bundle.putString("_xh_homework_object_homeworkType", this.homeworkType);
    bundle.putString("_xh_homework_object_homeworkTitle", this.homeworkTitle);
    bundle.putString("_xh_homework_object_homeworkCreator", this.homeworkCreator);
    bundle.putString("_xh_homework_object_homeworkCreatorId", this.homeworkCreatorId);
    bundle.putString("_xh_homework_object_homeworkDataUri", this.homeworkDataUri);
    bundle.putString("_xh_homework_object_homeworkDate", this.homeworkDate);
    // These plain keys, including userId for the creator id, are the same keys the answer-card
    // object writes, so both produce the same plain layout.
    bundle.putString("homeWorkId", this.homeworkId);
    bundle.putString("dataUri", this.homeworkDataUri);
    bundle.putString("shareType", this.homeworkType);
    bundle.putString("homeWorkTitle", this.homeworkTitle);
    bundle.putString("homeWorkCreator", this.homeworkCreator);
    bundle.putString("userId", this.homeworkCreatorId);
    bundle.putString("homeWorkDate", this.homeworkDate);
    AppMethodBeat.o(79998);
  }

  public String toString()
  {
    AppMethodBeat.i(80011);
    String str = "XHHomeworkObject{homeworkId='" + this.homeworkId + '\'' + ", homeworkType='" + this.homeworkType + '\'' + ", homeworkTitle='" + this.homeworkTitle + '\'' + ", homeworkCreator='" + this.homeworkCreator + '\'' + ", homeworkDate=" + this.homeworkDate + ", homeworkDataUri='" + this.homeworkDataUri + '\'' + '}';
    AppMethodBeat.o(80011);
    return str;
  }
}
