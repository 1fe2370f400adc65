/*
 * Rewrites the dimension resource file for the 1200x1824 qualifier, scaling every dimen value to
 * 90 percent. gen reads the source file line by line, rescales dimen lines, copies all other
 * lines, and passes the rebuilt text to writeFile. Both paths are relative, so main must run from
 * the directory that holds the common module.
 */
package com.xh.common.util;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class DimenTool {

    public static void gen() {
        AppMethodBeat.i(146814);
        File file = new File("./common/src/main/res/values/dimens.xml");
        StringBuilder dimensBuilder = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {// 1200，1824
            bufferedReader = new BufferedReader(new FileReader(file));

            String tempString;
            String prefix, subFix;
            String numberStr;
            long number;
            while ((tempString = bufferedReader.readLine()) != null) {
                if (tempString.contains("</dimen>")) {
                    // Splits a line such as <dimen name="a">15dp</dimen> into prefix <dimen
                    // name="a">, number 15 and suffix dp</dimen>; the minus two assumes the unit
                    // is exactly two characters.
                    prefix = tempString.substring(0, tempString.indexOf(">") + 1);

                    subFix = tempString.substring(tempString.lastIndexOf("<") - 2);
                    numberStr = tempString.substring(tempString.indexOf(">") + 1, tempString.indexOf("</dimen>") - 2);
                    System.out.println(numberStr);
                    // A non-integer value such as 1.5 throws NumberFormatException, which the
                    // IOException handler does not catch.
                    number = Integer.valueOf(numberStr);
                    // 15 becomes 13.5, which rounds to 14, giving 14dp.
                    number = (int) Math.round(number * 0.9);
                    dimensBuilder.append(prefix).append(number).append(subFix).append("\n");
                    continue;
                }
                dimensBuilder.append(tempString).append("\n");
            }
            bufferedReader.close();
            System.out.println("<!--  dimensBuilder -->");
            System.out.println(dimensBuilder);

            // name Resource-qualifiers
            writeFile("./common/src/main/res/values-1200x1824/dimens.xml", dimensBuilder.toString());


        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    // This close also runs after the explicit close above; closing an already
                    // closed BufferedReader has no effect.
                    bufferedReader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        AppMethodBeat.o(146814);
    }


    public static void writeFile(String defaultPath, String content) {
        AppMethodBeat.i(146815);
        PrintWriter out = null;
        try {
            // FileWriter replaces any existing file; if the target directory is missing, the
            // IOException is printed and nothing is written.
            out = new PrintWriter(new BufferedWriter(new FileWriter(defaultPath)));
            out.println(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (out != null) {
            out.close();
        }
        AppMethodBeat.o(146815);
    }


    public static void main(String[] args) {
        AppMethodBeat.i(146816);
        gen();
        AppMethodBeat.o(146816);
    }
}
