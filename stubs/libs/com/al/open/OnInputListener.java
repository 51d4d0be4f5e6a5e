// Stand-in for SplitEditTextView (com.al.open.OnInputListener): told when all boxes are filled.
package com.al.open;

public abstract class OnInputListener {
    public abstract void onInputFinished(String content);
}
