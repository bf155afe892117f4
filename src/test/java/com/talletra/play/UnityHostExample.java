/*
 * Replays a script of calls against a launched activity. Each line is split on spaces, its first
 * word picks a public LZUnityContext method by name, and the remaining words are converted to that
 * method's parameter types in order. After each call the main looper is drained so posted work
 * runs, and only the log lines added since the previous print are shown.
 */
package com.talletra.play;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Does the hosts' part: Android (Robolectric) launches LZUnityContext from the manifest, and Unity's
 * calls come from the file named by -Dcalls, one a line: a method and its arguments, separated by
 * spaces; a bean argument is its class's simple name followed by name=value pairs. Prints what each
 * call returned and what reached Unity and the channel. Left out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    /**
     * Index of the first log item not yet printed. It only grows, so each item is shown once
     * across all calls.
     */
    private int printed = 0;

    @Test
    public void run() throws Exception {
        LZUnityContext activity = Robolectric.buildActivity(LZUnityContext.class).setup().get();
        printReached();
        // A missing -Dcalls property makes Paths.get throw a NullPointerException before any call
        // is made.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.isBlank()) {
                continue;
            }
            // Splitting on runs of spaces means an argument cannot contain a space.
            String[] words = line.trim().split(" +");
            Method method = method(words[0]);
            Class<?>[] types = method.getParameterTypes();
            Object[] args = new Object[types.length];
            int next = 1;
            for (int i = 0; i < types.length; i++) {
                // Each primitive or String parameter takes one word. A missing word gives "",
                // which suits a String but makes parseInt, parseLong or parseDouble throw.
                if (types[i].isPrimitive() || types[i] == String.class) {
                    args[i] = value(types[i], next < words.length ? words[next++] : "");
                } else {
                    // A bean parameter must be introduced by its simple class name, as in "_charge
                    // PayBeans orderId=o1 price=6.0". The name=value words after it set properties
                    // until a word without "=" ends the bean.
                    if (next >= words.length || !words[next].equals(types[i].getSimpleName())) {
                        throw new IllegalArgumentException(line + ": expected " + types[i].getSimpleName());
                    }
                    // Constructing the bean also makes it the latest PayBeans or UserData returned
                    // by getBean or getIns.
                    args[i] = types[i].getDeclaredConstructor().newInstance();
                    for (next++; next < words.length && words[next].contains("="); next++) {
                        // Splits at the first "=" only, so a value may itself contain "="; the
                        // first letter of the name is capitalised, so roleId calls setRoleId.
                        String[] pair = words[next].split("=", 2);
                        Method setter = method(types[i], "set" + Character.toUpperCase(pair[0].charAt(0)) + pair[0].substring(1));
                        setter.invoke(args[i], value(setter.getParameterTypes()[0], pair[1]));
                    }
                }
            }
            // A void method returns null here, so a result is printed only for methods that are
            // not void.
            Object result = method.invoke(activity, args);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("> " + line + (method.getReturnType() == void.class ? "" : "  returned \"" + result + "\""));
            printReached();
        }
    }

    private static Method method(String name) {
        return method(LZUnityContext.class, name);
    }

    /**
     * Returns the first public method with that name, inherited ones included. Overloads are not
     * told apart, and getMethods has no fixed order.
     */
    private static Method method(Class<?> type, String name) {
        for (Method m : type.getMethods()) {
            if (m.getName().equals(name)) {
                return m;
            }
        }
        throw new IllegalArgumentException("no method " + type.getSimpleName() + "." + name);
    }

    /**
     * Matches exact primitive types and hands any other type the text unchanged. parseBoolean
     * gives false for any text other than "true", in any letter case.
     */
    private static Object value(Class<?> type, String text) {
        if (type == int.class) {
            return Integer.parseInt(text);
        }
        if (type == long.class) {
            return Long.parseLong(text);
        }
        if (type == double.class) {
            return Double.parseDouble(text);
        }
        if (type == boolean.class) {
            return Boolean.parseBoolean(text);
        }
        return text;
    }

    private void printReached() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // ShadowLog.getLogs returns the whole log in order, so starting at printed skips what
        // earlier calls already showed.
        for (; printed < logs.size(); printed++) {
            ShadowLog.LogItem item = logs.get(printed);
            if (item.tag.equals("Unity") || item.tag.equals("QuickSDK")) {
                System.out.println("    " + item.tag + ": " + item.msg);
            }
        }
    }
}
