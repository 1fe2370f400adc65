package com.zalnerex.open.msg;

import android.os.Bundle;

import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Homework keeps its data URI as a plain string, so it writes no page object key.
 */
public class XHHomeworkObject
  implements XHMediaMessage.IMediaObject
{
  public String homeworkCreator;
  public String homeworkCreatorId;
  public String homeworkDataUri;
  public String homeworkDate;
  public String homeworkId;
  public String homeworkTitle;
  public String homeworkType;

  public boolean checkArgs()
  {
    return true;
  }

  public void fromBundle(Bundle paramBundle)
  {
    AppMethodBeat.i(80003);
    this.homeworkId = paramBundle.getString("_xh_homework_object_homeworkId");
    this.homeworkType = paramBundle.getString("_xh_homework_object_homeworkType");
    this.homeworkTitle = paramBundle.getString("_xh_homework_object_homeworkTitle");
    this.homeworkCreator = paramBundle.getString("_xh_homework_object_homeworkCreator");
    this.homeworkCreatorId = paramBundle.getString("_xh_homework_object_homeworkCreatorId");
    this.homeworkDate = paramBundle.getString("_xh_homework_object_homeworkDate");
    this.homeworkDataUri = paramBundle.getString("_xh_homework_object_homeworkDataUri");
    AppMethodBeat.o(80003);
  }

  public String getType()
  {
    return "homework";
  }

  public void toBundle(Bundle paramBundle)
  {
    AppMethodBeat.i(79998);
    paramBundle.putString("_xh_homework_object_homeworkId", this.homeworkId);
    paramBundle.putString("_xh_homework_object_homeworkType", this.homeworkType);
    paramBundle.putString("_xh_homework_object_homeworkTitle", this.homeworkTitle);
    paramBundle.putString("_xh_homework_object_homeworkCreator", this.homeworkCreator);
    paramBundle.putString("_xh_homework_object_homeworkCreatorId", this.homeworkCreatorId);
    paramBundle.putString("_xh_homework_object_homeworkDataUri", this.homeworkDataUri);
    paramBundle.putString("_xh_homework_object_homeworkDate", this.homeworkDate);
    // These plain names match the answer card object's; the creator id again goes out as "userId".
    paramBundle.putString("homeWorkId", this.homeworkId);
    paramBundle.putString("dataUri", this.homeworkDataUri);
    // shareType follows homeworkType rather than a constant; a null type stores a null shareType.
    paramBundle.putString("shareType", this.homeworkType);
    paramBundle.putString("homeWorkTitle", this.homeworkTitle);
    paramBundle.putString("homeWorkCreator", this.homeworkCreator);
    paramBundle.putString("userId", this.homeworkCreatorId);
    paramBundle.putString("homeWorkDate", this.homeworkDate);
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
