package com.zalnerex.open.msg;

import android.os.Bundle;

import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Exam media object. Like the answer card, it embeds a page object and writes prefixed and plain
 * keys.
 */
public class XHExamObject
  implements XHMediaMessage.IMediaObject
{
  public String examCreator;
  public String examCreatorId;
  public String examDate;
  public String examId;
  public String examTitle;
  public XHAppPageObject examUri;

  public boolean checkArgs()
  {
    return true;
  }

  public void fromBundle(Bundle paramBundle)
  {
    AppMethodBeat.i(79973);
    this.examId = paramBundle.getString("_xh_exam_object_examId");
    this.examTitle = paramBundle.getString("_xh_exam_object_examTitle");
    // The key ends in "CreatorName" while the field is examCreator; the key string must match
    // toBundle.
    this.examCreator = paramBundle.getString("_xh_exam_object_examCreatorName");
    this.examCreatorId = paramBundle.getString("_xh_exam_object_examCreatorId");
    this.examDate = paramBundle.getString("_xh_exam_object_examDate");
    // Always created, so examUri is non-null after reading.
    this.examUri = new XHAppPageObject();
    this.examUri.fromBundle(paramBundle);
    AppMethodBeat.o(79973);
  }

  public String getType()
  {
    return "exam";
  }

  public void toBundle(Bundle paramBundle)
  {
    AppMethodBeat.i(79971);
    paramBundle.putString("_xh_exam_object_examId", this.examId);
    paramBundle.putString("_xh_exam_object_examTitle", this.examTitle);
    paramBundle.putString("_xh_exam_object_examCreatorName", this.examCreator);
    paramBundle.putString("_xh_exam_object_examCreatorId", this.examCreatorId);
    paramBundle.putString("_xh_exam_object_examDate", this.examDate);
    if (this.examUri != null)
      this.examUri.toBundle(paramBundle);
    paramBundle.putString("examId", this.examId);
    paramBundle.putString("examTitle", this.examTitle);
    paramBundle.putString("examCreatorName", this.examCreator);
    paramBundle.putString("examCreatorId", this.examCreatorId);
    paramBundle.putString("examDate", this.examDate);
    // Without a page object the "dataUri" key is left out rather than set to null.
    if (this.examUri != null)
      paramBundle.putString("dataUri", this.examUri.appPageDataUri);
    paramBundle.putString("shareType", "EXAM_LINK");
    AppMethodBeat.o(79971);
  }

  public String toString()
  {
    AppMethodBeat.i(79978);
    String str = "XHExamObject{examId='" + this.examId + '\'' + ", examTitle='" + this.examTitle + '\'' + ", examCreatorId='" + this.examCreatorId + '\'' + ", examCreatorName='" + this.examCreator + '\'' + ", appPageObject=" + this.examUri + ", examDate=" + this.examDate + '}';
    AppMethodBeat.o(79978);
    return str;
  }
}
