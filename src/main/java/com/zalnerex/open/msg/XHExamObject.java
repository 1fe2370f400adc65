/*
 * Describes an exam share item with a nested page object and copies it to and from a flat Bundle.
 * Prefixed keys round-trip through fromBundle. The plain keys, dataUri and shareType "EXAM_LINK"
 * are only written, never read back.
 */
package com.zalnerex.open.msg;

import android.os.Bundle;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class XHExamObject
  implements XHMediaMessage.IMediaObject
{
  /**
   * This field is stored under the key suffix examCreatorName, so the field name and the key name
   * differ.
   */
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

  public void fromBundle(Bundle bundle)
  {
    AppMethodBeat.i(79973);
    this.examId = bundle.getString("_xh_exam_object_examId");
    this.examTitle = bundle.getString("_xh_exam_object_examTitle");
    this.examCreator = bundle.getString("_xh_exam_object_examCreatorName");
    this.examCreatorId = bundle.getString("_xh_exam_object_examCreatorId");
    this.examDate = bundle.getString("_xh_exam_object_examDate");
    // Always built, even when no page key exists, which leaves appPageDataUri null in that case.
    this.examUri = new XHAppPageObject();
    this.examUri.fromBundle(bundle);
    AppMethodBeat.o(79973);
  }

  public String getType()
  {
    return "exam";
  }

  public void toBundle(Bundle bundle)
  {
    AppMethodBeat.i(79971);
    bundle.putString("_xh_exam_object_examId", this.examId);
    bundle.putString("_xh_exam_object_examTitle", this.examTitle);
    bundle.putString("_xh_exam_object_examCreatorName", this.examCreator);
    bundle.putString("_xh_exam_object_examCreatorId", this.examCreatorId);
    bundle.putString("_xh_exam_object_examDate", this.examDate);
    // The page writes its own prefixed key into this Bundle. When examUri is null, both that key
    // and dataUri are left out.
    if (this.examUri != null)
      this.examUri.toBundle(bundle);
    // The plain copies also use examCreatorName for the creator, matching the prefixed key rather
    // than the field name.
    bundle.putString("examId", this.examId);
    bundle.putString("examTitle", this.examTitle);
    bundle.putString("examCreatorName", this.examCreator);
    bundle.putString("examCreatorId", this.examCreatorId);
    bundle.putString("examDate", this.examDate);
    if (this.examUri != null)
      bundle.putString("dataUri", this.examUri.appPageDataUri);
    bundle.putString("shareType", "EXAM_LINK");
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
