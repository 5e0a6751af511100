// Stand-in for MPAndroidChart 3 (com.github.mikephil.charting), which no registry here serves:
// the text that a chart draws as its description.
package com.github.mikephil.charting.components;

public class Description {
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
