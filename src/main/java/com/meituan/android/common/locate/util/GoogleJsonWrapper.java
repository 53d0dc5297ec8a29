/*
 * Wraps Gson's tree types, its parser and a Gson instance in nested classes whose methods mostly
 * forward one-to-one to the wrapped object. Data moves by wrapping and unwrapping:
 * MyJsonParser.parse and MyGson.toJsonTree yield a MyJsonElement, its getAs methods yield fresh
 * MyJsonObject, MyJsonArray or MyJsonPrimitive wrappers around the same Gson node, and add and
 * fromJson take the Gson node back out. Each method other than the constructors and the raw
 * getters getJsonArray and getJsonElement first calls PatchProxy.isSupport, and when that returns
 * true it returns PatchProxy.accessDispatch's result instead of running its own body. Many
 * forwarding methods return a fixed default such as null, false, 0 or -1 when the wrapper holds
 * null.
 */
package com.meituan.android.common.locate.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Reader;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Only groups the nested classes: it has no fields or methods of its own, and every nested class
 * is static, so wrappers are created without any enclosing instance.
 */
public class GoogleJsonWrapper {
    //JsonObject与GoogleJsonWrapper中的MyJsonObject应该是对等的
    public static class MyJsonObject {
        /**
         * Static, so one value is shared by all MyJsonObject instances and passed to every
         * PatchProxy call in this class; nothing in this file assigns it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Package-private so that equals can read another instance's object directly; it may be
         * null when the one-argument constructor was given null, and then the methods below fall
         * back to their defaults.
         */
        JsonObject jsonObject = null;

        /**
         * Starts with an empty Gson object, so a wrapper built this way never holds null.
         */
        public MyJsonObject() {
            jsonObject = new JsonObject();
        }

        /**
         * Stores the given reference without copying, so additions made through this wrapper show
         * up in the caller's JsonObject and the other way round; null is accepted.
         */
        public MyJsonObject(JsonObject jsonObject) {
            this.jsonObject = jsonObject;
        }

        public void add(String propertyName, MyJsonArray jsonArray) {
            // The Object array carries the arguments in declaration order and the Class array
            // their declared types, here String then MyJsonArray, with Void.TYPE as the return
            // type of a void method; both arrays have to change together with the signature.
            if (PatchProxy.isSupport(new Object[]{propertyName, jsonArray}, this, changeQuickRedirect, false, 779, new Class[]{String.class, MyJsonArray.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{propertyName, jsonArray}, this, changeQuickRedirect, false, 779, new Class[]{String.class, MyJsonArray.class}, Void.TYPE);
            } else if (jsonObject != null) {
                // Takes the Gson array out of the wrapper, so a null jsonArray argument throws
                // NullPointerException here; the Gson array itself, not a copy, is handed to
                // Gson's add.
                JsonArray mJsonArray = jsonArray.getJsonArray();
                jsonObject.add(propertyName, mJsonArray);
            }
        }

        public void add(String propertyName, MyJsonElement myJsonElement) {
            if (PatchProxy.isSupport(new Object[]{propertyName, myJsonElement}, this, changeQuickRedirect, false, 780, new Class[]{String.class, MyJsonElement.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{propertyName, myJsonElement}, this, changeQuickRedirect, false, 780, new Class[]{String.class, MyJsonElement.class}, Void.TYPE);
            } else if (jsonObject != null) {
                // Unwraps the element the same way, so the argument must be non-null; a wrapper
                // that holds null passes null on to Gson.
                JsonElement mJsonElement = myJsonElement.getJsonElement();
                jsonObject.add(propertyName, mJsonElement);
            }
        }

        /**
         * When jsonObject is set the result is always a new wrapper, even if no member was
         * removed; to tell that case apart, test getJsonElement() for null, because a wrapper
         * around null answers false to every is-check including isJsonNull.
         */
        public MyJsonElement remove(String propertyName) {
            return (MyJsonElement) (PatchProxy.isSupport(new Object[]{propertyName}, this, changeQuickRedirect, false, 781, new Class[]{String.class}, MyJsonElement.class) ? PatchProxy.accessDispatch(new Object[]{propertyName}, this, changeQuickRedirect, false, 781, new Class[]{String.class}, MyJsonElement.class) : jsonObject == null ? null : new MyJsonElement(jsonObject.remove(propertyName)));
        }

        /**
         * The four addProperty overloads differ only in the value type, which picks the Gson
         * overload; addProperty("n", 5) boxes 5 to Integer and lands in the Number overload, so
         * the member later reports isNumber() true, whereas addProperty("n", "5") stores a string
         * that reports isString() true.
         */
        public void addProperty(String property, String value) {
            if (PatchProxy.isSupport(new Object[]{property, value}, this, changeQuickRedirect, false, 782, new Class[]{String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{property, value}, this, changeQuickRedirect, false, 782, new Class[]{String.class, String.class}, Void.TYPE);
            } else if (jsonObject != null) {
                jsonObject.addProperty(property, value);
            }
        }

        /**
         * Any Number subclass lands here, including BigDecimal and BigInteger, and reads back
         * through MyJsonPrimitive.getAsNumber with its value intact.
         */
        public void addProperty(String property, Number value) {
            if (PatchProxy.isSupport(new Object[]{property, value}, this, changeQuickRedirect, false, 783, new Class[]{String.class, Number.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{property, value}, this, changeQuickRedirect, false, 783, new Class[]{String.class, Number.class}, Void.TYPE);
            } else if (jsonObject != null) {
                jsonObject.addProperty(property, value);
            }
        }

        /**
         * A primitive boolean argument is boxed to Boolean and lands here; the stored member then
         * answers isBoolean() true.
         */
        public void addProperty(String property, Boolean value) {
            if (PatchProxy.isSupport(new Object[]{property, value}, this, changeQuickRedirect, false, 784, new Class[]{String.class, Boolean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{property, value}, this, changeQuickRedirect, false, 784, new Class[]{String.class, Boolean.class}, Void.TYPE);
            } else if (jsonObject != null) {
                jsonObject.addProperty(property, value);
            }
        }

        /**
         * A char argument such as 'x' is boxed to Character and lands here; Gson keeps it as a
         * one-character string, which MyJsonPrimitive.getAsCharacter reads back with charAt(0).
         */
        public void addProperty(String property, Character value) {
            if (PatchProxy.isSupport(new Object[]{property, value}, this, changeQuickRedirect, false, 785, new Class[]{String.class, Character.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{property, value}, this, changeQuickRedirect, false, 785, new Class[]{String.class, Character.class}, Void.TYPE);
            } else if (jsonObject != null) {
                jsonObject.addProperty(property, value);
            }
        }

        /**
         * Unlike get, this hands out raw Gson entries whose values are JsonElement, not wrappers;
         * wrap a value with new MyJsonElement to use the helpers, and check for the null returned
         * when no object is held.
         */
        public Set<Map.Entry<String, JsonElement>> entrySet() {
            return (Set) (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 786, new Class[0], Set.class) ? PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 786, new Class[0], Set.class) : jsonObject == null ? null : jsonObject.entrySet());
        }

        /**
         * An empty wrapper gives false, the same answer as a missing member, so callers cannot
         * tell the two apart from this result alone.
         */
        public boolean has(String memberName) {
            if (PatchProxy.isSupport(new Object[]{memberName}, this, changeQuickRedirect, false, 787, new Class[]{String.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{memberName}, this, changeQuickRedirect, false, 787, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
            }
            if (jsonObject != null) {
                return jsonObject.has(memberName);
            }
            return false;
        }

        /**
         * Returns null in two cases: the wrapper holds no object, or the member is missing.
         */
        public MyJsonElement get(String memberName) {
            if (PatchProxy.isSupport(new Object[]{memberName}, this, changeQuickRedirect, false, 788, new Class[]{String.class}, MyJsonElement.class)) {
                return (MyJsonElement) PatchProxy.accessDispatch(new Object[]{memberName}, this, changeQuickRedirect, false, 788, new Class[]{String.class}, MyJsonElement.class);
            }
            if (jsonObject == null) {
                return null;
            }
            JsonElement jsonElement = jsonObject.get(memberName);
            // Only a present member is wrapped, so a null result here, unlike in
            // getAsJsonPrimitive and its siblings, reliably means the member is absent.
            return jsonElement == null ? null : new MyJsonElement(jsonElement);
        }

        public MyJsonPrimitive getAsJsonPrimitive(String memberName) {
            // Gson casts the stored member, so a member of another kind throws ClassCastException,
            // while a missing member gives a non-null wrapper holding null whose isNumber and
            // similar checks then answer false.
            return (MyJsonPrimitive) (PatchProxy.isSupport(new Object[]{memberName}, this, changeQuickRedirect, false, 789, new Class[]{String.class}, MyJsonPrimitive.class) ? PatchProxy.accessDispatch(new Object[]{memberName}, this, changeQuickRedirect, false, 789, new Class[]{String.class}, MyJsonPrimitive.class) : jsonObject == null ? null : new MyJsonPrimitive(jsonObject.getAsJsonPrimitive(memberName)));
        }

        public MyJsonArray getAsJsonArray(String memberName) {
            // Same rules as getAsJsonPrimitive: a missing member gives a wrapper holding null, on
            // which size() is 0 and iterator() returns null.
            return (MyJsonArray) (PatchProxy.isSupport(new Object[]{memberName}, this, changeQuickRedirect, false, 790, new Class[]{String.class}, MyJsonArray.class) ? PatchProxy.accessDispatch(new Object[]{memberName}, this, changeQuickRedirect, false, 790, new Class[]{String.class}, MyJsonArray.class) : jsonObject == null ? null : new MyJsonArray(jsonObject.getAsJsonArray(memberName)));
        }

        public MyJsonObject getAsJsonObject(String memberName) {
            // Same rules again; the returned wrapper shares the nested Gson object, so members
            // added through it appear inside this object.
            return (MyJsonObject) (PatchProxy.isSupport(new Object[]{memberName}, this, changeQuickRedirect, false, 791, new Class[]{String.class}, MyJsonObject.class) ? PatchProxy.accessDispatch(new Object[]{memberName}, this, changeQuickRedirect, false, 791, new Class[]{String.class}, MyJsonObject.class) : jsonObject == null ? null : new MyJsonObject(jsonObject.getAsJsonObject(memberName)));
        }

        public boolean equals(Object obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 792, new Class[]{Object.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, 792, new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
            }
            // The checks run from cheapest to costliest: identity, type, then whether both wrap
            // the same Gson object, and only then Gson's structural comparison.
            if (obj == this) {
                return true;
            }
            if (obj == null || !(obj instanceof MyJsonObject)) {
                return false;
            }
            JsonObject aJsonObject = ((MyJsonObject) obj).jsonObject;
            // Two wrappers that both hold null are equal here, which keeps them consistent with
            // hashCode, where both give -1.
            if (aJsonObject == jsonObject) {
                return true;
            }
            if (jsonObject != null) {
                // A wrapper holding an object never equals one holding null, since Gson's equals
                // returns false for null.
                return jsonObject.equals(aJsonObject);
            }
            return false;
        }

        /**
         * Consistent with equals: wrappers holding null all hash to -1, and wrappers holding equal
         * Gson objects share Gson's structural hash.
         */
        public int hashCode() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 793, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 793, new Class[0], Integer.TYPE)).intValue();
            }
            return jsonObject == null ? -1 : jsonObject.hashCode();
        }

        public String toString() {
            // Gives Gson's compact JSON text, for example {"a":1}; an empty wrapper gives null,
            // which string concatenation prints as "null".
            return (String) (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 794, new Class[0], String.class) ? PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 794, new Class[0], String.class) : jsonObject == null ? null : jsonObject.toString());
        }
    }

    //JsonPrimitive与GoogleJsonWrapper中的MyJsonPrimitive应该是对等的 2个类除构造函数外，其他函数都是对应的
    public static class MyJsonPrimitive {
        /**
         * MyJsonPrimitive can only wrap an existing JsonPrimitive, usually one taken from
         * MyJsonObject.getAsJsonPrimitive or MyJsonElement.getAsJsonPrimitive; this static field
         * is passed to every PatchProxy call in the class and nothing in this file assigns it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * May be null, for instance when the primitive came from a missing member; the is-checks
         * then give false and several getters give defaults.
         */
        JsonPrimitive jsonPrimitive = null;

        public MyJsonPrimitive(JsonPrimitive jsonPrimitive) {
            this.jsonPrimitive = jsonPrimitive;
        }

        /**
         * The three is-checks each give false for a wrapper holding null, so for such a wrapper no
         * branch in getAsFloat and its siblings finds a number.
         */
        public boolean isBoolean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 762, new Class[0], Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 762, new Class[0], Boolean.TYPE)).booleanValue();
            }
            if (jsonPrimitive != null) {
                return jsonPrimitive.isBoolean();
            }
            return false;
        }

        /**
         * Gson returns the stored boolean directly and otherwise parses the string form with
         * Boolean.parseBoolean, so "TRUE" gives true and "yes" gives false.
         */
        public boolean getAsBoolean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 763, new Class[0], Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 763, new Class[0], Boolean.TYPE)).booleanValue();
            }
            if (jsonPrimitive != null) {
                return jsonPrimitive.getAsBoolean();
            }
            return false;
        }

        /**
         * This check decides which branch getAsFloat, getAsLong, getAsShort, getAsInt and
         * getAsByte take.
         */
        public boolean isNumber() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 764, new Class[0], Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 764, new Class[0], Boolean.TYPE)).booleanValue();
            }
            if (jsonPrimitive != null) {
                return jsonPrimitive.isNumber();
            }
            return false;
        }

        public Number getAsNumber() {
            // An empty wrapper gives the boxed Integer -1, whereas MyJsonElement.getAsNumber gives
            // 0 and MyJsonArray.getAsNumber gives null, so a caller that swaps one wrapper for
            // another sees different fallbacks.
            return (Number) (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 765, new Class[0], Number.class) ? PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 765, new Class[0], Number.class) : jsonPrimitive == null ? -1 : jsonPrimitive.getAsNumber());
        }

        /**
         * A string that looks like a number, such as "12", still answers true here and false from
         * isNumber.
         */
        public boolean isString() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 766, new Class[0], Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 766, new Class[0], Boolean.TYPE)).booleanValue();
            }
            if (jsonPrimitive != null) {
                return jsonPrimitive.isString();
            }
            return false;
        }

        public String getAsString() {
            // For a number Gson gives its text, for a boolean "true" or "false"; the getAs methods
            // below that parse strings all rely on this text.
            return (String) (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 767, new Class[0], String.class) ? PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 767, new Class[0], String.class) : jsonPrimitive == null ? null : jsonPrimitive.getAsString());
        }

        /**
         * Forwards to Gson, which parses string primitives; an empty wrapper gives 0.0, which
         * cannot be told apart from a stored 0.
         */
        public double getAsDouble() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 768, new Class[0], Double.TYPE)) {
                return ((Double) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 768, new Class[0], Double.TYPE)).doubleValue();
            }
            return jsonPrimitive == null ? 0.0d : jsonPrimitive.getAsDouble();
        }

        public BigDecimal getAsBigDecimal() {
            // Gson converts the stored value to BigDecimal; an empty wrapper gives null instead of
            // a number.
            return (BigDecimal) (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 769, new Class[0], BigDecimal.class) ? PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 769, new Class[0], BigDecimal.class) : jsonPrimitive == null ? null : jsonPrimitive.getAsBigDecimal());
        }

        public BigInteger getAsBigInteger() {
            // Gson converts the stored value to BigInteger; an empty wrapper gives null instead of
            // a number.
            return (BigInteger) (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 770, new Class[0], BigInteger.class) ? PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 770, new Class[0], BigInteger.class) : jsonPrimitive == null ? null : jsonPrimitive.getAsBigInteger());
        }

        /**
         * Rather than forwarding to Gson, this picks its own path, calling this class's isNumber,
         * getAsNumber and getAsString, each PatchProxy-gated, so a dispatched override of any of
         * them changes the result here.
         */
        public float getAsFloat() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 771, new Class[0], Float.TYPE)) {
                return ((Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 771, new Class[0], Float.TYPE)).floatValue();
            }
            // A number is narrowed, so 3 gives 3.0f; a string is parsed, so "2.5" gives 2.5f and
            // "abc" throws NumberFormatException.
            return isNumber() ? getAsNumber().floatValue() : Float.parseFloat(getAsString());
        }

        public long getAsLong() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 772, new Class[0], Long.TYPE)) {
                return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 772, new Class[0], Long.TYPE)).longValue();
            }
            // A number truncates, so 2.9 gives 2, but the string "2.9" is rejected by
            // Long.parseLong with NumberFormatException; the string "12" gives 12.
            return isNumber() ? getAsNumber().longValue() : Long.parseLong(getAsString());
        }

        public short getAsShort() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 773, new Class[0], Short.TYPE)) {
                return ((Short) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 773, new Class[0], Short.TYPE)).shortValue();
            }
            // Narrowing wraps around: the number 70000 gives 4464 (70000 minus 65536), while the
            // string "70000" is out of range for Short.parseShort and throws
            // NumberFormatException.
            return isNumber() ? getAsNumber().shortValue() : Short.parseShort(getAsString());
        }

        public int getAsInt() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 774, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 774, new Class[0], Integer.TYPE)).intValue();
            }
            // The number 3000000000 gives -1294967296 after narrowing (3000000000 minus
            // 4294967296); the string "42" gives 42, and "4.2" throws NumberFormatException.
            return isNumber() ? getAsNumber().intValue() : Integer.parseInt(getAsString());
        }

        public byte getAsByte() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 775, new Class[0], Byte.TYPE)) {
                return ((Byte) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 775, new Class[0], Byte.TYPE)).byteValue();
            }
            // The number 300 gives 44 (300 minus 256), but the string "300" throws
            // NumberFormatException because Byte.parseByte checks the range.
            return isNumber() ? getAsNumber().byteValue() : Byte.parseByte(getAsString());
        }

        public char getAsCharacter() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 776, new Class[0], Character.TYPE)) {
                return ((Character) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 776, new Class[0], Character.TYPE)).charValue();
            }
            // Takes the first character of the string form, so "hello" gives 'h' and the number 42
            // gives '4'; an empty string makes charAt throw StringIndexOutOfBoundsException.
            return getAsString().charAt(0);
        }

        public int hashCode() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 777, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 777, new Class[0], Integer.TYPE)).intValue();
            }
            // An empty wrapper hashes to 0, matching equals, under which all wrappers holding null
            // are equal.
            if (jsonPrimitive != null) {
                return jsonPrimitive.hashCode();
            }
            return 0;
        }

        public boolean equals(Object obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 778, new Class[]{Object.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, 778, new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
            }
            if (obj == this) {
                return true;
            }
            // The same order as MyJsonObject.equals: identity, type, same wrapped primitive, then
            // Gson's value comparison; a wrapper holding null equals only another one holding
            // null.
            if (obj != null && (obj instanceof MyJsonPrimitive)) {
                JsonPrimitive aPrimitive = ((MyJsonPrimitive) obj).jsonPrimitive;
                if (aPrimitive == jsonPrimitive) {
                    return true;
                }
                if (jsonPrimitive != null) {
                    return jsonPrimitive.equals(aPrimitive);
                }
                return false;
            }
            return false;
        }
    }

    //JsonArray与GoogleJsonWrapper中的MyJsonArray应该是对等的
    public static class MyJsonArray {
        /**
         * MyJsonArray adapts a Gson array; this static field is passed to every gated call in the
         * class, and nothing in this file assigns it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Non-null after the no-argument constructor; the one-argument constructor stores whatever
         * it is given, including null or an array shared with the caller.
         */
        JsonArray jsonArray = null;

        public MyJsonArray() {
            jsonArray = new JsonArray();
        }

        public MyJsonArray(JsonArray jsonArray) {
            this.jsonArray = jsonArray;
        }

        /**
         * Returns the raw reference without a PatchProxy check; MyJsonObject.add, addAll and
         * equals use it to reach the Gson array, and writes through it change this wrapper too.
         */
        public JsonArray getJsonArray() {
            return jsonArray;
        }

        public void add(MyJsonElement element) {
            if (PatchProxy.isSupport(new Object[]{element}, this, changeQuickRedirect, false, 657, new Class[]{MyJsonElement.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{element}, this, changeQuickRedirect, false, 657, new Class[]{MyJsonElement.class}, Void.TYPE);
            } else if (jsonArray != null) {
                // The argument must be non-null; the wrapped Gson node itself is appended, so the
                // same node can end up inside several containers.
                JsonElement js_element = element.getJsonElement();
                jsonArray.add(js_element);
            }
        }

        public void addAll(MyJsonArray array) {
            if (PatchProxy.isSupport(new Object[]{array}, this, changeQuickRedirect, false, 658, new Class[]{MyJsonArray.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{array}, this, changeQuickRedirect, false, 658, new Class[]{MyJsonArray.class}, Void.TYPE);
            } else if (jsonArray != null) {
                // Appends the other array's elements in their order; a null argument throws
                // NullPointerException.
                jsonArray.addAll(array.getJsonArray());
            }
        }

        public int size() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 659, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 659, new Class[0], Integer.TYPE)).intValue();
            }
            // An empty wrapper reports 0, the same as an empty array; check getJsonArray() for
            // null to tell them apart.
            if (jsonArray != null) {
                return jsonArray.size();
            }
            return 0;
        }

        public Iterator<MyJsonElement> iterator() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 660, new Class[0], Iterator.class)) {
                return (Iterator) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 660, new Class[0], Iterator.class);
            }
            // The elements are copied into a fresh list of wrappers, so the returned iterator
            // reflects the array as it stood at this call, and removing through it changes only
            // that list, never the Gson array.
            List<MyJsonElement> myJsonElements = new ArrayList<>();
            if (myJsonElements == null) {
                return null;
            }
            if (jsonArray != null) {
                Iterator<JsonElement> iterator = jsonArray.iterator();
                while (iterator.hasNext()) {
                    JsonElement element = iterator.next();
                    // stop at the first null element and return what was collected so far
                    if (element == null) {
                        break;
                    }
                    // Each element gets a new wrapper, so two iterator() calls give wrappers that
                    // share nodes but are different objects.
                    MyJsonElement myJsonElement = new MyJsonElement(element);
                    if (myJsonElement == null) {
                        break;
                    }
                    myJsonElements.add(myJsonElement);
                }
                // MyJsonArray is not Iterable, so it cannot be used in a for-each loop; callers
                // take this iterator and check for the null returned when the wrapper is empty.
                return myJsonElements.iterator();
            }
            return null;
        }

        public MyJsonElement get(int i) {
            // The index is boxed with new Integer(i) while Integer.TYPE declares it as primitive
            // int; an out-of-range index makes Gson throw IndexOutOfBoundsException, and
            // MyJsonElement has no equals of its own, so two get(0) results compare unequal unless
            // their getJsonElement() values are compared.
            return (MyJsonElement) (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 661, new Class[]{Integer.TYPE}, MyJsonElement.class) ? PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 661, new Class[]{Integer.TYPE}, MyJsonElement.class) : jsonArray == null ? null : new MyJsonElement(jsonArray.get(i)));
        }

        public Number getAsNumber() {
            // Gson converts a one-element array, so [5] gives 5, while [] or [1,2] throws
            // IllegalStateException; an empty wrapper gives null.
            return (Number) (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 662, new Class[0], Number.class) ? PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 662, new Class[0], Number.class) : jsonArray == null ? null : jsonArray.getAsNumber());
        }

        public String getAsString() {
            // The same one-element rule: ["a"] gives "a"; an empty wrapper gives null.
            return (String) (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 663, new Class[0], String.class) ? PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 663, new Class[0], String.class) : jsonArray == null ? null : jsonArray.getAsString());
        }

        public double getAsDouble() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 664, new Class[0], Double.TYPE)) {
                return ((Double) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 664, new Class[0], Double.TYPE)).doubleValue();
            }
            // The same one-element rule, parsing string elements, so ["2.5"] gives 2.5; an empty
            // wrapper gives 0.0.
            return jsonArray == null ? 0.0d : jsonArray.getAsDouble();
        }

        public BigDecimal getAsBigDecimal() {
            return (BigDecimal) (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 665, new Class[0], BigDecimal.class) ? PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 665, new Class[0], BigDecimal.class) : jsonArray == null ? null : jsonArray.getAsBigDecimal());
        }

        public BigInteger getAsBigInteger() {
            return (BigInteger) (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 666, new Class[0], BigInteger.class) ? PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 666, new Class[0], BigInteger.class) : jsonArray == null ? null : jsonArray.getAsBigInteger());
        }

        public float getAsFloat() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 667, new Class[0], Float.TYPE)) {
                return ((Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 667, new Class[0], Float.TYPE)).floatValue();
            }
            // Forwards to Gson with the one-element rule, unlike MyJsonPrimitive.getAsFloat, which
            // chooses between number and string itself.
            return jsonArray == null ? 0.0f : jsonArray.getAsFloat();
        }

        public long getAsLong() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 668, new Class[0], Long.TYPE)) {
                return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 668, new Class[0], Long.TYPE)).longValue();
            }
            // An empty wrapper gives 0; a one-element array [7] gives 7.
            return jsonArray == null ? 0 : jsonArray.getAsLong();
        }

        public int getAsInt() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 669, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 669, new Class[0], Integer.TYPE)).intValue();
            }
            if (jsonArray != null) {
                // [42] gives 42; a second element makes Gson throw instead of picking the first
                // one.
                return jsonArray.getAsInt();
            }
            return 0;
        }

        public byte getAsByte() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 670, new Class[0], Byte.TYPE)) {
                return ((Byte) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 670, new Class[0], Byte.TYPE)).byteValue();
            }
            if (jsonArray != null) {
                return jsonArray.getAsByte();
            }
            return 0;
        }

        public char getAsCharacter() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 671, new Class[0], Character.TYPE)) {
                return ((Character) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 671, new Class[0], Character.TYPE)).charValue();
            }
            if (jsonArray != null) {
                // An empty wrapper returns the character with code 0, not the digit '0'.
                return jsonArray.getAsCharacter();
            }
            return 0;
        }

        public short getAsShort() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 672, new Class[0], Short.TYPE)) {
                return ((Short) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 672, new Class[0], Short.TYPE)).shortValue();
            }
            if (jsonArray != null) {
                // Gson's one-element rule applies here, so [3] gives 3 and a longer array throws.
                return jsonArray.getAsShort();
            }
            return 0;
        }

        public boolean getAsBoolean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 673, new Class[0], Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 673, new Class[0], Boolean.TYPE)).booleanValue();
            }
            if (jsonArray != null) {
                // Gson's one-element rule applies, so [true] gives true; an empty wrapper returns
                // false, which looks the same as a stored false.
                return jsonArray.getAsBoolean();
            }
            return false;
        }

        public boolean equals(Object obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 674, new Class[]{Object.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, 674, new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
            }
            if (this == obj) {
                return true;
            }
            if (obj == null || !(obj instanceof MyJsonArray)) {
                return false;
            }
            // Uses getJsonArray for the other side, which bypasses the PatchProxy gate; two
            // wrappers holding null are equal here.
            if (((MyJsonArray) obj).getJsonArray() == jsonArray) {
                return true;
            }
            if (jsonArray != null) {
                return jsonArray.equals(((MyJsonArray) obj).getJsonArray());
            }
            return false;
        }

        public int hashCode() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 675, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 675, new Class[0], Integer.TYPE)).intValue();
            }
            // An empty wrapper hashes to 0, consistent with the null case in equals.
            if (jsonArray != null) {
                return jsonArray.hashCode();
            }
            return 0;
        }

        public String toString() {
            // Gives Gson's compact JSON text such as [1,2]; an empty wrapper gives null.
            return (String) (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 676, new Class[0], String.class) ? PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 676, new Class[0], String.class) : jsonArray == null ? null : jsonArray.toString());
        }
    }

    //JsonElement与GoogleJsonWrapper中的MyJsonElement应该是对等的
    public static class MyJsonElement {
        /**
         * MyJsonElement is the general node type that parse, toJsonTree, get, remove and iterator
         * hand out; this static field is passed to every gated call in the class and nothing in
         * this file assigns it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Null when wrapping a missing member or an empty result; the four is-checks then all give
         * false.
         */
        JsonElement jsonElement = null;

        /**
         * Public so callers can wrap any Gson node themselves; the reference is stored as given
         * and null is accepted.
         */
        public MyJsonElement(JsonElement jsonElement) {
            this.jsonElement = jsonElement;
        }

        /**
         * Returns the raw node without a PatchProxy check; MyJsonObject.add, MyJsonArray.add and
         * MyGson's toJson and fromJson use it to unwrap.
         */
        public JsonElement getJsonElement() {
            return jsonElement;
        }

        public boolean isJsonArray() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 742, new Class[0], Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 742, new Class[0], Boolean.TYPE)).booleanValue();
            }
            // Checked before getAsJsonArray, this avoids the exception Gson throws for other
            // kinds.
            if (jsonElement != null) {
                return jsonElement.isJsonArray();
            }
            return false;
        }

        public boolean isJsonObject() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 743, new Class[0], Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 743, new Class[0], Boolean.TYPE)).booleanValue();
            }
            if (jsonElement != null) {
                return jsonElement.isJsonObject();
            }
            return false;
        }

        public boolean isJsonPrimitive() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 744, new Class[0], Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 744, new Class[0], Boolean.TYPE)).booleanValue();
            }
            if (jsonElement != null) {
                return jsonElement.isJsonPrimitive();
            }
            return false;
        }

        /**
         * Distinguishes a JSON null literal, for which Gson answers true, from a wrapper holding
         * Java null, which answers false here.
         */
        public boolean isJsonNull() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 745, new Class[0], Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 745, new Class[0], Boolean.TYPE)).booleanValue();
            }
            if (jsonElement != null) {
                return jsonElement.isJsonNull();
            }
            return false;
        }

        public MyJsonObject getAsJsonObject() {
            // Gson throws IllegalStateException when the node is not an object, so check
            // isJsonObject first; the result shares the node, so changes through it show up here.
            return (MyJsonObject) (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 746, new Class[0], MyJsonObject.class) ? PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 746, new Class[0], MyJsonObject.class) : jsonElement == null ? null : new MyJsonObject(jsonElement.getAsJsonObject()));
        }

        public MyJsonArray getAsJsonArray() {
            // Gson throws IllegalStateException for a node that is not an array; the result shares
            // the node.
            return (MyJsonArray) (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 747, new Class[0], MyJsonArray.class) ? PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 747, new Class[0], MyJsonArray.class) : jsonElement == null ? null : new MyJsonArray(jsonElement.getAsJsonArray()));
        }

        public MyJsonPrimitive getAsJsonPrimitive() {
            // Gson throws IllegalStateException for a node that is not a primitive; the result
            // shares the node.
            return (MyJsonPrimitive) (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 748, new Class[0], MyJsonPrimitive.class) ? PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 748, new Class[0], MyJsonPrimitive.class) : jsonElement == null ? null : new MyJsonPrimitive(jsonElement.getAsJsonPrimitive()));
        }

        public boolean getAsBoolean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 749, new Class[0], Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 749, new Class[0], Boolean.TYPE)).booleanValue();
            }
            // Gson converts a primitive or a one-element array; for other kinds Gson throws.
            if (jsonElement != null) {
                return jsonElement.getAsBoolean();
            }
            return false;
        }

        public Number getAsNumber() {
            // An empty wrapper gives the boxed Integer 0, unlike the -1 of MyJsonPrimitive and the
            // null of MyJsonArray.
            return (Number) (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 750, new Class[0], Number.class) ? PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 750, new Class[0], Number.class) : jsonElement == null ? 0 : jsonElement.getAsNumber());
        }

        public String getAsString() {
            return (String) (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 751, new Class[0], String.class) ? PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 751, new Class[0], String.class) : jsonElement == null ? null : jsonElement.getAsString());
        }

        public double getAsDouble() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 752, new Class[0], Double.TYPE)) {
                return ((Double) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 752, new Class[0], Double.TYPE)).doubleValue();
            }
            // Gson parses string primitives, so "1.5" gives 1.5; an empty wrapper gives 0.0.
            return jsonElement == null ? 0.0d : jsonElement.getAsDouble();
        }

        public float getAsFloat() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 753, new Class[0], Float.TYPE)) {
                return ((Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 753, new Class[0], Float.TYPE)).floatValue();
            }
            // Forwards to Gson, so "1.5" gives 1.5f; an empty wrapper gives 0.0f.
            return jsonElement == null ? 0.0f : jsonElement.getAsFloat();
        }

        public long getAsLong() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 754, new Class[0], Long.TYPE)) {
                return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 754, new Class[0], Long.TYPE)).longValue();
            }
            // Forwards to Gson; an empty wrapper gives 0, which looks the same as a stored zero.
            return jsonElement == null ? 0 : jsonElement.getAsLong();
        }

        public int getAsInt() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 755, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 755, new Class[0], Integer.TYPE)).intValue();
            }
            if (jsonElement != null) {
                // Forwards to Gson, which parses a string primitive such as "12" to 12; an empty
                // wrapper gives 0.
                return jsonElement.getAsInt();
            }
            return 0;
        }

        public byte getAsByte() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 756, new Class[0], Byte.TYPE)) {
                return ((Byte) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 756, new Class[0], Byte.TYPE)).byteValue();
            }
            if (jsonElement != null) {
                return jsonElement.getAsByte();
            }
            return 0;
        }

        public char getAsCharacter() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 757, new Class[0], Character.TYPE)) {
                return ((Character) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 757, new Class[0], Character.TYPE)).charValue();
            }
            if (jsonElement != null) {
                // Forwards to Gson, unlike MyJsonPrimitive.getAsCharacter, which takes charAt(0)
                // itself; an empty wrapper gives the character with code 0.
                return jsonElement.getAsCharacter();
            }
            return 0;
        }

        public BigDecimal getAsBigDecimal() {
            // Forwards to Gson; an empty wrapper gives null rather than zero.
            return (BigDecimal) (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 758, new Class[0], BigDecimal.class) ? PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 758, new Class[0], BigDecimal.class) : jsonElement == null ? null : jsonElement.getAsBigDecimal());
        }

        public BigInteger getAsBigInteger() {
            return (BigInteger) (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 759, new Class[0], BigInteger.class) ? PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 759, new Class[0], BigInteger.class) : jsonElement == null ? null : jsonElement.getAsBigInteger());
        }

        public short getAsShort() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 760, new Class[0], Short.TYPE)) {
                return ((Short) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 760, new Class[0], Short.TYPE)).shortValue();
            }
            if (jsonElement != null) {
                // Forwards to Gson; an empty wrapper gives 0.
                return jsonElement.getAsShort();
            }
            return 0;
        }

        public String toString() {
            // Gives the node's compact JSON text, for example "5" for a number primitive; an empty
            // wrapper gives null.
            return (String) (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 761, new Class[0], String.class) ? PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 761, new Class[0], String.class) : jsonElement == null ? null : jsonElement.toString());
        }
    }

    //GOOGLE里面的JsonParser
    public static class MyJsonParser {
        /**
         * This static field is passed to every gated parse call in the class; nothing in this file
         * assigns it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set when the instance is created and never reassigned in this file, so each MyJsonParser
         * keeps its own Gson parser.
         */
        JsonParser jsonParser = new JsonParser();

        public MyJsonElement parse(String json) throws JsonSyntaxException {
            if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, 650, new Class[]{String.class}, MyJsonElement.class)) {
                return (MyJsonElement) PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, 650, new Class[]{String.class}, MyJsonElement.class);
            }
            // Malformed text makes Gson throw JsonSyntaxException, which propagates; the root can
            // be of any kind, so "{\"a\":1}" gives isJsonObject() true and "5" gives
            // isJsonPrimitive() true.
            return jsonParser == null ? null : new MyJsonElement(jsonParser.parse(json));
        }

        public MyJsonElement parse(Reader json) throws JsonIOException, JsonSyntaxException {
            if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, 651, new Class[]{Reader.class}, MyJsonElement.class)) {
                return (MyJsonElement) PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, 651, new Class[]{Reader.class}, MyJsonElement.class);
            }
            // Read failures come back as JsonIOException and malformed content as
            // JsonSyntaxException; the reader is not closed here.
            return jsonParser == null ? null : new MyJsonElement(jsonParser.parse(json));
        }

        public MyJsonElement parse(JsonReader json) throws JsonIOException, JsonSyntaxException {
            if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, 652, new Class[]{JsonReader.class}, MyJsonElement.class)) {
                return (MyJsonElement) PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, 652, new Class[]{JsonReader.class}, MyJsonElement.class);
            }
            // Reads the next value from the stream, so the JsonReader may already be positioned
            // inside a larger document.
            return jsonParser == null ? null : new MyJsonElement(jsonParser.parse(json));
        }
    }

    //GOOGLE里面的GSON
    public static class MyGson {
        /**
         * MyGson holds one Gson instance; this static field is passed to every gated call in the
         * class, and nothing in this file assigns it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Built with Gson's default settings and never reassigned in this file, so all overloads
         * below share the same adapters and configuration.
         */
        Gson myGson = new Gson();

        public <T> TypeAdapter<T> getAdapter(TypeToken<T> type) {
            if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, 684, new Class[]{TypeToken.class}, TypeAdapter.class)) {
                return (TypeAdapter) PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, 684, new Class[]{TypeToken.class}, TypeAdapter.class);
            }
            // The Class overload below turns its argument into a TypeToken and passes through
            // here.
            return myGson == null ? null : myGson.getAdapter(type);
        }

        public <T> TypeAdapter<T> getDelegateAdapter(TypeAdapterFactory skipPast, TypeToken<T> type) {
            if (PatchProxy.isSupport(new Object[]{skipPast, type}, this, changeQuickRedirect, false, 685, new Class[]{TypeAdapterFactory.class, TypeToken.class}, TypeAdapter.class)) {
                return (TypeAdapter) PatchProxy.accessDispatch(new Object[]{skipPast, type}, this, changeQuickRedirect, false, 685, new Class[]{TypeAdapterFactory.class, TypeToken.class}, TypeAdapter.class);
            }
            // Returns the adapter that comes after skipPast, which lets a TypeAdapterFactory reuse
            // the default handling for a type.
            return myGson == null ? null : myGson.getDelegateAdapter(skipPast, type);
        }

        public <T> TypeAdapter<T> getAdapter(Class<T> type) {
            if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, 686, new Class[]{Class.class}, TypeAdapter.class)) {
                return (TypeAdapter) PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, 686, new Class[]{Class.class}, TypeAdapter.class);
            }
            // Goes through the TypeToken overload rather than calling Gson directly, so both
            // PatchProxy checks run and a dispatch registered for either method takes effect.
            return getAdapter(TypeToken.get(type));
        }

        public MyJsonElement toJsonTree(Object src) {
            if (PatchProxy.isSupport(new Object[]{src}, this, changeQuickRedirect, false, 687, new Class[]{Object.class}, MyJsonElement.class)) {
                return (MyJsonElement) PatchProxy.accessDispatch(new Object[]{src}, this, changeQuickRedirect, false, 687, new Class[]{Object.class}, MyJsonElement.class);
            }
            // The runtime class of src drives the conversion; a null src gives a JSON null node,
            // for which isJsonNull() answers true.
            return myGson == null ? null : new MyJsonElement(myGson.toJsonTree(src));
        }

        public MyJsonElement toJsonTree(Object src, Type typeOfSrc) {
            if (PatchProxy.isSupport(new Object[]{src, typeOfSrc}, this, changeQuickRedirect, false, 688, new Class[]{Object.class, Type.class}, MyJsonElement.class)) {
                return (MyJsonElement) PatchProxy.accessDispatch(new Object[]{src, typeOfSrc}, this, changeQuickRedirect, false, 688, new Class[]{Object.class, Type.class}, MyJsonElement.class);
            }
            // Needed for generic values, for example a List<String> whose type comes from a
            // TypeToken, which the runtime class alone cannot describe.
            return myGson == null ? null : new MyJsonElement(myGson.toJsonTree(src, typeOfSrc));
        }

        public String toJson(Object src) {
            if (PatchProxy.isSupport(new Object[]{src}, this, changeQuickRedirect, false, 689, new Class[]{Object.class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{src}, this, changeQuickRedirect, false, 689, new Class[]{Object.class}, String.class);
            }
            // Serializes using the runtime class of src; a null src gives the text "null".
            return myGson == null ? null : myGson.toJson(src);
        }

        public String toJson(Object src, Type typeOfSrc) {
            if (PatchProxy.isSupport(new Object[]{src, typeOfSrc}, this, changeQuickRedirect, false, 690, new Class[]{Object.class, Type.class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{src, typeOfSrc}, this, changeQuickRedirect, false, 690, new Class[]{Object.class, Type.class}, String.class);
            }
            // typeOfSrc replaces the runtime class, so generic element types are kept.
            return myGson == null ? null : myGson.toJson(src, typeOfSrc);
        }

        public void toJson(Object src, Appendable writer) throws JsonIOException {
            if (PatchProxy.isSupport(new Object[]{src, writer}, this, changeQuickRedirect, false, 691, new Class[]{Object.class, Appendable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{src, writer}, this, changeQuickRedirect, false, 691, new Class[]{Object.class, Appendable.class}, Void.TYPE);
            } else if (myGson != null) {
                // Writes into the caller's Appendable and returns nothing; write failures surface
                // as JsonIOException.
                myGson.toJson(src, writer);
            }
        }

        public void toJson(Object src, Type typeOfSrc, Appendable writer) throws JsonIOException {
            if (PatchProxy.isSupport(new Object[]{src, typeOfSrc, writer}, this, changeQuickRedirect, false, 692, new Class[]{Object.class, Type.class, Appendable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{src, typeOfSrc, writer}, this, changeQuickRedirect, false, 692, new Class[]{Object.class, Type.class, Appendable.class}, Void.TYPE);
            } else if (myGson != null) {
                // Combines the explicit type with output into the caller's Appendable.
                myGson.toJson(src, typeOfSrc, writer);
            }
        }

        public String toJson(MyJsonElement jsonElement) {
            if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, 693, new Class[]{MyJsonElement.class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, 693, new Class[]{MyJsonElement.class}, String.class);
            }
            // The conditional has static type JsonElement, so Gson's JsonElement overload is
            // chosen rather than its Object overload, and the node is written as it stands, not
            // serialized as a wrapper object.
            return myGson == null ? null : myGson.toJson(jsonElement == null ? null : jsonElement.getJsonElement());
        }

        public void toJson(MyJsonElement jsonElement, Appendable writer) throws JsonIOException {
            if (PatchProxy.isSupport(new Object[]{jsonElement, writer}, this, changeQuickRedirect, false, 694, new Class[]{MyJsonElement.class, Appendable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{jsonElement, writer}, this, changeQuickRedirect, false, 694, new Class[]{MyJsonElement.class, Appendable.class}, Void.TYPE);
            } else if (myGson != null) {
                // The same unwrapping as the String variant, with output going to the caller's
                // Appendable.
                myGson.toJson(jsonElement == null ? null : jsonElement.getJsonElement(), writer);
            }
        }

        public <T> T fromJson(String json, Class<T> classOfT) throws JsonSyntaxException {
            if (PatchProxy.isSupport(new Object[]{json, classOfT}, this, changeQuickRedirect, false, 695, new Class[]{String.class, Class.class}, Object.class)) {
                return (T) PatchProxy.accessDispatch(new Object[]{json, classOfT}, this, changeQuickRedirect, false, 695, new Class[]{String.class, Class.class}, Object.class);
            }
            // Malformed text makes Gson throw JsonSyntaxException; the result is cast to classOfT.
            return myGson == null ? null : myGson.fromJson(json, classOfT);
        }

        public <T> T fromJson(String json, Type typeOfT) throws JsonSyntaxException {
            if (PatchProxy.isSupport(new Object[]{json, typeOfT}, this, changeQuickRedirect, false, 696, new Class[]{String.class, Type.class}, Object.class)) {
                return (T) PatchProxy.accessDispatch(new Object[]{json, typeOfT}, this, changeQuickRedirect, false, 696, new Class[]{String.class, Type.class}, Object.class);
            }
            // The cast to T is unchecked, so a mismatch between typeOfT and the caller's T shows
            // up later as ClassCastException at the caller.
            return myGson == null ? null : (T) myGson.fromJson(json, typeOfT);
        }

        public <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
            if (PatchProxy.isSupport(new Object[]{json, classOfT}, this, changeQuickRedirect, false, 697, new Class[]{Reader.class, Class.class}, Object.class)) {
                return (T) PatchProxy.accessDispatch(new Object[]{json, classOfT}, this, changeQuickRedirect, false, 697, new Class[]{Reader.class, Class.class}, Object.class);
            }
            // Read failures surface as JsonIOException, malformed input as JsonSyntaxException.
            return myGson == null ? null : myGson.fromJson(json, classOfT);
        }

        public <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
            if (PatchProxy.isSupport(new Object[]{json, typeOfT}, this, changeQuickRedirect, false, 698, new Class[]{Reader.class, Type.class}, Object.class)) {
                return (T) PatchProxy.accessDispatch(new Object[]{json, typeOfT}, this, changeQuickRedirect, false, 698, new Class[]{Reader.class, Type.class}, Object.class);
            }
            // The same unchecked cast to T as the String variant.
            return myGson == null ? null : (T) myGson.fromJson(json, typeOfT);
        }

        public <T> T fromJson(JsonReader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
            if (PatchProxy.isSupport(new Object[]{json, typeOfT}, this, changeQuickRedirect, false, 699, new Class[]{JsonReader.class, Type.class}, Object.class)) {
                return (T) PatchProxy.accessDispatch(new Object[]{json, typeOfT}, this, changeQuickRedirect, false, 699, new Class[]{JsonReader.class, Type.class}, Object.class);
            }
            // Reads the next value from the JsonReader's current position.
            return myGson == null ? null : (T) myGson.fromJson(json, typeOfT);
        }

        public <T> T fromJson(MyJsonElement json, Class<T> classOfT) throws JsonSyntaxException {
            if (PatchProxy.isSupport(new Object[]{json, classOfT}, this, changeQuickRedirect, false, 700, new Class[]{MyJsonElement.class, Class.class}, Object.class)) {
                return (T) PatchProxy.accessDispatch(new Object[]{json, classOfT}, this, changeQuickRedirect, false, 700, new Class[]{MyJsonElement.class, Class.class}, Object.class);
            }
            if (myGson == null) {
                return null;
            }
            // The wrapper must be non-null; a wrapper holding null hands null to Gson.
            JsonElement jsonEle = json.getJsonElement();
            return myGson.fromJson(jsonEle, classOfT);
        }

        public <T> T fromJson(MyJsonElement json, Type typeOfT) throws JsonSyntaxException {
            if (PatchProxy.isSupport(new Object[]{json, typeOfT}, this, changeQuickRedirect, false, 701, new Class[]{MyJsonElement.class, Type.class}, Object.class)) {
                return (T) PatchProxy.accessDispatch(new Object[]{json, typeOfT}, this, changeQuickRedirect, false, 701, new Class[]{MyJsonElement.class, Type.class}, Object.class);
            }
            if (myGson == null) {
                return null;
            }
            // The same unwrapping; the cast to T is unchecked, as in the other Type overloads.
            JsonElement jsonEle = json.getJsonElement();
            return (T) myGson.fromJson(jsonEle, typeOfT);
        }

        public String toString() {
            // Delegates to Gson's own toString, which describes the instance's configuration; it
            // does not produce JSON.
            return (String) (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 702, new Class[0], String.class) ? PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 702, new Class[0], String.class) : myGson == null ? null : myGson.toString());
        }
    }
}
