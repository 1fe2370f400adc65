// Stand-in for a type of the MyScript iink SDK (com.myscript.iink, not served; its native engine
// can't be loaded here): recognizer events.
package com.myscript.iink;

public interface IRecognizerListener {
    void resultChanged(Recognizer recognizer, String result);

    void onError(Recognizer recognizer, RecognizerError error, String message);
}
