package atd.crypto;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import atd.error.ErrorCode;
import atd.holder.IndexHolder;
import atd.holder.RangeHolder;
import atd.reflect.MethodCache;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;

/** @noinspection unchecked*/
public final class EcKeyOperations {
    private static byte[] nameTable = null;
    private static int nameSeed = 0;
    private static boolean useByteKey;
    private static int keyOffset;
    private static char[] charTable;
    private static byte[] byteTable;
    private static boolean useCharKey;
    private static int tableSeed;
    private static char[] textTable;
    private static int stateA;
    private static int stateB;
    private static int flagIndex;
    private static int counterA;
    private static int counterB;
    private static int counterC;

    static {
        keyOffset = 0;
        byteTable = null;
        initNameTable();
        stateA = 0;
        stateB = 1;
        initByteTable();
        flagIndex = 0;
        counterA = 1;
        counterB = 0;
        counterC = 1;
        initCharTable();
        initTextTable();
        int next = counterA + 7;
        flagIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    // Decodes a method name from the name table.
    private static String decodeString(byte dataLength, int offset, short limit) {
        int index = 4 - offset * 3;
        int value = limit + 104;
        byte[] table = nameTable;
        int lastPosition = dataLength * 2;
        byte[] out = new byte[lastPosition + 1];
        int position;
        if (table == null) {
            position = 0;
            value = index + -value;
            index++;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            if (position == lastPosition) {
                return new String(out, 0);
            }
            position++;
            value += -table[index];
            index++;
        }
    }

    public static ECPrivateKey toPrivateKey(EcCurve curve, BigInteger S) {
        ECPrivateKey privateKey;
        try {
            int[] emptyOffsets = {};
            Object[] typeResult = new Object[1];
            decryptCharTable(emptyOffsets, true, "\0\0", typeResult);
            privateKey = (ECPrivateKey) KeyFactory.getInstance(((String) typeResult[0]).intern())
                    .generatePrivate(new ECPrivateKeySpec(S, curve.getParameterSpec()));
        } catch (GeneralSecurityException cryptoException) {
            throw ErrorCode.CRYPTO_FAILURE.toException();
        }
        counterC = (counterB + 113) % 128;
        return privateKey;
    }

    // Decodes a string from the text table: optional key mixing, rotation, reversal and shift.
    private static void decryptCharTable(int[] charMap, boolean reverseFlag, String keyBytes, Object[] output) {
        try {
            Object keySource = keyBytes;
            int counter = stateB + 53;
            int next = counter % 128;
            stateA = next;
            if (counter % 2 != 0) {
                throw null;
            }
            if (keyBytes != null) {
                next += 79;
                stateB = next % 128;
                if (next % 2 == 0) {
                    keyBytes.getBytes("ISO-8859-1");
                    throw null;
                }
                keySource = keyBytes.getBytes("ISO-8859-1");
            }
            byte[] key = (byte[]) keySource;
            IndexHolder cursor = new IndexHolder();
            int start = charMap[0];
            int length = charMap[1];
            int shift = charMap[2];
            int rotation = charMap[3];
            char[] table = textTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] decoded = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        stateB = (stateA + 13) % 128;
                        char encoded = table[i];
                        char plain;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = MethodCache.lookup(-979172518);
                            if (method == null) {
                                int nameLength = 39 - android.os.Process.getGidForName("");
                                char nameKey = (char) TextUtils.getTrimmedLength("");
                                int nameOffset = TextUtils.getTrimmedLength("") + 1600;
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodCache.resolve(nameLength, nameKey, nameOffset,
                                        -895210627, false, decodeString(zero, zeroCopy, (byte) (zeroCopy | 0xe)), new Class[]{intType});
                            }
                            plain = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decoded[i] = plain;
                    }
                    table = decoded;
                }
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (key != null) {
                    char[] mixed = new char[length];
                    cursor.index = 0;
                    stateA = (stateB + 119) % 128;
                    char previous = '\0';
                    while (true) {
                        int position = cursor.index;
                        if (position >= length) {
                            break;
                        }
                        if (key[position] == 1) {
                            char current = chars[position];
                            char plain;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.lookup(1775467724);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    int nameLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 40;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    char nameKey = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                    int nameOffset = 1600 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodCache.resolve(nameLength, nameKey, nameOffset,
                                            1725191403, false, decodeString(zero, zeroCopy, (byte) (zeroCopy | 0xf)), new Class[]{intType, intType});
                                }
                                plain = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mixed[position] = plain;
                        } else {
                            char current = chars[position];
                            char plain;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.lookup(-991190332);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int nameLength = 27 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                    char nameKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                    int nameOffset = Color.alpha(0) + 2045;
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodCache.resolve(nameLength, nameKey, nameOffset,
                                            -873690397, false, decodeString(zero, zeroCopy, (byte) (zeroCopy | 0x11)), new Class[]{intType, intType});
                                }
                                plain = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mixed[position] = plain;
                        }
                        previous = mixed[cursor.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = MethodCache.lookup(1364979164);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = MethodCache.resolve((complexToFloat
                                        > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 37,
                                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                                        ExpandableListView.getPackedPositionGroup(0L) + 393, 1583138299, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        stateB = (stateA + 73) % 128;
                    }
                    chars = mixed;
                }
                if (rotation > 0) {
                    char[] temp = new char[length];
                    System.arraycopy(chars, 0, temp, 0, length);
                    int moveAmount = length - rotation;
                    System.arraycopy(temp, 0, chars, moveAmount, rotation);
                    System.arraycopy(temp, rotation, chars, 0, moveAmount);
                }
                if (reverseFlag) {
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    while (true) {
                        int position = cursor.index;
                        if (position >= length) {
                            break;
                        }
                        reversed[position] = chars[length - position - 1];
                        position++;
                        cursor.index = position;
                        stateB = (stateA + 11) % 128;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    cursor.index = 0;
                    while (true) {
                        int position = cursor.index;
                        if (position >= length) {
                            break;
                        }
                        stateB = (stateA + 107) % 128;
                        chars[position] -= charMap[2];
                        position++;
                        cursor.index = position;
                    }
                }
                output[0] = new String(chars);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a string from the byte table by running differences.
    private static void decodeName(short seed, short offset, short count, Object[] resultVar) {
        byte[] table = byteTable;
        int index = offset + 4;
        int value = seed + 44;
        int length = count + 1;
        byte[] out = new byte[length];
        fill: {
            int position;
            int current;
            if (table == null) {
                position = 0;
                current = length;
            } else {
                int first = 0;
                position = first + 1;
                out[first] = (byte) value;
                if (position == length) {
                    break fill;
                }
                byte delta = table[index];
                current = value;
                value = delta;
            }
            while (true) {
                index++;
                current = current + -value - 1;
                int slot = position;
                position = slot + 1;
                out[slot] = (byte) current;
                if (position == length) {
                    break;
                }
                value = table[index];
            }
        }
        resultVar[0] = new String(out, 0);
    }

    // Decodes a string by looking up indices in the char table and subtracting a mask.
    private static void decryptText(String text, int[] indices, int delta, String keyText, Object[] output) {
        try {
            byte[] keyData = (byte[]) (keyText != null ? keyText.getBytes("ISO-8859-1") : keyText);
            char[] textChars = (char[]) (text != null ? text.toCharArray() : text);
            RangeHolder range = new RangeHolder();
            char[] table = charTable;
            Class intType = int.class;
            Throwable failure;
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] decoded = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char encoded = table[i];
                        char plain;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = MethodCache.lookup(998033387);
                            if (method == null) {
                                int nameLength = TextUtils.indexOf("", '0', 0) + 33;
                                char nameKey = (char) (39665 - AndroidCharacter.getMirror('0'));
                                int nameOffset = 1720 - TextUtils.indexOf("", "", 0, 0);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodCache.resolve(nameLength, nameKey, nameOffset,
                                        880537548, false, decodeString(zero, zeroCopy, (byte) zeroCopy), new Class[]{intType});
                            }
                            plain = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decoded[i] = plain;
                    }
                    table = decoded;
                }
                int seed = tableSeed;
                int mask;
                try {
                    Object[] args = {seed};
                    Object method = MethodCache.lookup(33944208);
                    mask = (Integer) ((Method) (method == null
                            ? MethodCache.resolve(23 - (KeyEvent.getMaxKeyCode() >> 16),
                            (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 25857),
                            218 - (ViewConfiguration.getJumpTapTimeout() >> 16), 218290871, false, "", new Class[]{intType})
                            : method)).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                if (useByteKey) {
                    char[] result = new char[range.length = keyData.length];
                    range.index = 0;
                    while (true) {
                        int position = range.index;
                        int end = range.length;
                        if (position >= end) {
                            output[0] = new String(result);
                            return;
                        }
                        end--;
                        result[position] = (char) (table[keyData[end - position] + delta] - mask);
                        try {
                            Object[] args = new Object[2];
                            args[1] = range;
                            args[0] = range;
                            Object method = MethodCache.lookup(2042883922);
                            if (method == null) {
                                method = MethodCache.resolve(Color.alpha(0)
                                        + 23, (char) (25856 - TextUtils.indexOf("", '0', 0, 0)),
                                        MotionEvent.axisFromString("") + 219, 1992607605, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                if (useCharKey) {
                    char[] result = new char[range.length = textChars.length];
                    range.index = 0;
                    while (true) {
                        int position = range.index;
                        int end = range.length;
                        if (position >= end) {
                            output[0] = new String(result);
                            return;
                        }
                        end--;
                        result[position] = (char) (table[textChars[end - position] - delta] - mask);
                        try {
                            Object[] args = new Object[2];
                            args[1] = range;
                            args[0] = range;
                            Object method = MethodCache.lookup(2042883922);
                            if (method == null) {
                                int nameLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 23;
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = MethodCache.resolve(nameLength,
                                        (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 25857),
                                        TextUtils.indexOf("", '0', 0, 0) + 219, 1992607605, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                char[] result = new char[range.length = indices.length];
                range.index = 0;
                while (true) {
                    int position = range.index;
                    int end = range.length;
                    if (position >= end) {
                        break;
                    }
                    end--;
                    result[position] = (char) (table[indices[end - position] - delta] - mask);
                    position++;
                    range.index = position;
                }
                output[0] = new String(result);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Runs the decoded instruction sequence; exceptions inside guarded ranges are handed back to the interpreter.
    public static byte[] deriveSecret(ECPublicKey U, ECPrivateKey S) {
        try {
            InterpreterState state = new InterpreterState(U, S);
            byte[] table = byteTable;
            byte programSeed = (byte) table[114];
            int offset = keyOffset;
            Object[] programOut = new Object[1];
            decodeName(programSeed, (short) (programSeed | 0x296), (short) (offset | 0x94), programOut);
            String program = (String) programOut[0];
            byte delimiterSeed = table[46];
            byte delimiterSeedCopy = (byte) delimiterSeed;
            Object[] delimiterOut = new Object[1];
            decodeName(delimiterSeedCopy, (short) (delimiterSeedCopy | 0x119), (short) delimiterSeed, delimiterOut);
            String delimiter = (String) delimiterOut[0];
            Throwable failure;
            run: {
                short receiverClassOffset;
                Object[] parts;
                try {
                    Object[] splitArgs = {delimiter};
                    receiverClassOffset = (short) 281;
                    short classCount = (short) table[323];
                    Object[] classNameOut = new Object[1];
                    decodeName((byte) (offset | 0x34), receiverClassOffset, classCount, classNameOut);
                    Class<?> receiverClass = Class.forName((String) classNameOut[0]);
                    short methodCount = (short) table[5];
                    Object[] methodNameOut = new Object[1];
                    decodeName((byte) 71, (short) 296, methodCount, methodNameOut);
                    String methodName = (String) methodNameOut[0];
                    short paramCount = (short) table[323];
                    Class[] paramTypes = new Class[1];
                    Object[] paramNameOut = new Object[1];
                    decodeName((byte) (offset | 0x34), receiverClassOffset, paramCount, paramNameOut);
                    paramTypes[0] = Class.forName((String) paramNameOut[0]);
                    parts = (Object[]) receiverClass.getMethod(methodName, paramTypes).invoke(program, splitArgs);
                } catch (Throwable e) {
                    failure = e;
                    break run;
                }
                int[] opcodes = new int[parts.length];
                int index = 0;
                while (true) {
                    if (index < parts.length) {
                        Object part = parts[index];
                        int opcode;
                        try {
                            Object[] parseArgs = {part};
                            int currentOffset = keyOffset;
                            short valueClassOffset = (short) 300;
                            byte[] names = byteTable;
                            short classCount = (short) names[363];
                            Object[] classNameOut = new Object[1];
                            decodeName((byte) (currentOffset | 0x34), valueClassOffset, classCount, classNameOut);
                            Class<?> valueClass = Class.forName((String) classNameOut[0]);
                            byte methodSeed = (byte) names[350];
                            short methodCount = (short) names[13];
                            Object[] methodNameOut = new Object[1];
                            decodeName(methodSeed, (short) 316, methodCount, methodNameOut);
                            String methodName = (String) methodNameOut[0];
                            short paramCount = (short) names[323];
                            Class[] paramTypes = new Class[1];
                            Object[] paramNameOut = new Object[1];
                            decodeName((byte) (currentOffset | 0x34), receiverClassOffset, paramCount, paramNameOut);
                            paramTypes[0] = Class.forName((String) paramNameOut[0]);
                            Object parsed = valueClass.getMethod(methodName, paramTypes).invoke(null, parseArgs);
                            short resultClassCount = (short) names[363];
                            Object[] resultClassOut = new Object[1];
                            decodeName((byte) (currentOffset | 0x34), valueClassOffset, resultClassCount, resultClassOut);
                            Class<?> resultClass = Class.forName((String) resultClassOut[0]);
                            short accessorCount = (short) names[16];
                            Object[] accessorNameOut = new Object[1];
                            decodeName((byte) 61, (short) 322, accessorCount, accessorNameOut);
                            opcode = (Integer) resultClass.getMethod((String) accessorNameOut[0], null).invoke(parsed, null);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        opcodes[index] = opcode;
                        index++;
                        continue;
                    }
                    int pc = 0;
                    while (true) {
                        int next = pc + 1;
                        Throwable error;
                        guarded: {
                            failed: {
                                advance: {
                                    push: {
                                        callNoArg: {
                                            Object argument;
                                            try {
                                                switch (state.execute(opcodes[pc])) {
                                                    case -23:
                                                        pc = 25;
                                                        continue;
                                                    case -22:
                                                        pc = 47;
                                                        continue;
                                                    case -21:
                                                        {
                                                            state.execute(47);
                                                            if (state.intValue == 0) {
                                                                pc = 46;
                                                                continue;
                                                            }
                                                            break advance;
                                                        }
                                                    case -20:
                                                        pc = 1;
                                                        continue;
                                                    case -19:
                                                        pc = 37;
                                                        continue;
                                                    case -18:
                                                        {
                                                            state.execute(47);
                                                            if (state.intValue == 0) {
                                                                pc = 36;
                                                                continue;
                                                            }
                                                            break advance;
                                                        }
                                                    case -17:
                                                        {
                                                            state.argumentCount = 1;
                                                            state.execute(3);
                                                            state.execute(5);
                                                            counterC = state.intValue;
                                                            break advance;
                                                        }
                                                    case -16:
                                                        {
                                                            try {
                                                                state.argumentCount = counterB;
                                                            } catch (Throwable stepError) {
                                                                error = stepError;
                                                                break guarded;
                                                            }
                                                            state.execute(16);
                                                            break advance;
                                                        }
                                                    case -15:
                                                        try {
                                                            state.execute(13);
                                                            return (byte[]) state.objectValue;
                                                        } catch (Throwable stepError) {
                                                            error = stepError;
                                                            break guarded;
                                                        }
                                                    case -14:
                                                        pc = 27;
                                                        continue;
                                                    case -13:
                                                        {
                                                            state.execute(13);
                                                            throw (Throwable) state.objectValue;
                                                        }
                                                    case -12:
                                                        {
                                                            state.argumentCount = 1;
                                                            state.execute(3);
                                                            state.execute(4);
                                                            state.pushValue = ((ErrorCode) state.objectValue)
                                                                    .toException();
                                                            break push;
                                                        }
                                                    case -11:
                                                        state.pushValue = ErrorCode.CRYPTO_FAILURE;
                                                        break push;
                                                    case -10:
                                                        pc = 38;
                                                        continue;
                                                    case -9:
                                                        break callNoArg;
                                                    case -8:
                                                        {
                                                            state.argumentCount = 3;
                                                            state.execute(3);
                                                            state.execute(4);
                                                            Object receiver = state.objectValue;
                                                            state.execute(4);
                                                            Object callArgument = state.objectValue;
                                                            state.execute(5);
                                                            boolean flag = state.intValue != 0;
                                                            Object value;
                                                            try {
                                                                Object[] args = new Object[2];
                                                                args[1] = flag;
                                                                args[0] = callArgument;
                                                                int currentOffset = keyOffset;
                                                                byte[] names = byteTable;
                                                                short classCount = (short) names[426];
                                                                Object[] classNameOut = new Object[1];
                                                                decodeName((byte) (currentOffset | 0x34), (short) 821, classCount, classNameOut);
                                                                Class<?> receiverClass = Class.forName((String) classNameOut[0]);
                                                                byte methodSeed = (byte) names[293];
                                                                short methodCount = (short) names[13];
                                                                Object[] methodNameOut = new Object[1];
                                                                decodeName(methodSeed, (short) 864, methodCount, methodNameOut);
                                                                String methodName = (String) methodNameOut[0];
                                                                short paramCount = (short) names[363];
                                                                Class[] paramTypes = new Class[2];
                                                                Object[] paramNameOut = new Object[1];
                                                                decodeName((byte) (currentOffset | 0x34), (short) 848, paramCount, paramNameOut);
                                                                paramTypes[0] = Class.forName((String) paramNameOut[0]);
                                                                paramTypes[1] = boolean.class;
                                                                value = receiverClass.getMethod(methodName, paramTypes).invoke(receiver, args);
                                                            } catch (Throwable invokeError) {
                                                                Throwable cause = invokeError.getCause();
                                                                if (cause != null) {
                                                                    throw cause;
                                                                }
                                                                throw invokeError;
                                                            }
                                                            state.pushValue = value;
                                                            state.execute(1);
                                                            break advance;
                                                        }
                                                    case -7:
                                                        {
                                                            state.argumentCount = 2;
                                                            state.execute(3);
                                                            state.execute(4);
                                                            Object receiver = state.objectValue;
                                                            state.execute(4);
                                                            Object callArgument = state.objectValue;
                                                            try {
                                                                Object[] args = {callArgument};
                                                                int currentOffset = keyOffset;
                                                                byte[] names = byteTable;
                                                                short classCount = (short) names[426];
                                                                Object[] classNameOut = new Object[1];
                                                                decodeName((byte) (currentOffset | 0x34), (short) 821, classCount, classNameOut);
                                                                Class<?> receiverClass = Class.forName((String) classNameOut[0]);
                                                                short methodCount = (short) names[47];
                                                                Object[] methodNameOut = new Object[1];
                                                                decodeName((byte) 61, (short) 845, methodCount, methodNameOut);
                                                                String methodName = (String) methodNameOut[0];
                                                                short paramCount = (short) names[363];
                                                                Class[] paramTypes = new Class[1];
                                                                Object[] paramNameOut = new Object[1];
                                                                decodeName((byte) (currentOffset | 0x34), (short) 848, paramCount, paramNameOut);
                                                                paramTypes[0] = Class.forName((String) paramNameOut[0]);
                                                                receiverClass.getMethod(methodName, paramTypes).invoke(receiver, args);
                                                                break advance;
                                                            } catch (Throwable invokeError) {
                                                                Throwable cause = invokeError.getCause();
                                                                if (cause != null) {
                                                                    throw cause;
                                                                }
                                                                throw invokeError;
                                                            }
                                                        }
                                                    case -6:
                                                        {
                                                            state.argumentCount = 1;
                                                            state.execute(3);
                                                            state.execute(4);
                                                            argument = state.objectValue;
                                                            break;
                                                        }
                                                    case -5:
                                                        {
                                                            state.argumentCount = 1;
                                                            state.execute(3);
                                                            state.execute(4);
                                                            Object receiver = state.objectValue;
                                                            Object value;
                                                            try {
                                                                byte classSeed = (byte) (keyOffset | 0x34);
                                                                byte[] names = byteTable;
                                                                short classCount = (short) names[323];
                                                                Object[] classNameOut = new Object[1];
                                                                decodeName(classSeed, receiverClassOffset, classCount, classNameOut);
                                                                Class<?> receiverClass = Class.forName((String) classNameOut[0]);
                                                                short methodCount = (short) names[8];
                                                                Object[] methodNameOut = new Object[1];
                                                                decodeName((byte) 61, (short) 329, methodCount, methodNameOut);
                                                                value = receiverClass.getMethod((String) methodNameOut[0], null)
                                                                        .invoke(receiver, null);
                                                            } catch (Throwable invokeError) {
                                                                Throwable cause = invokeError.getCause();
                                                                if (cause != null) {
                                                                    throw cause;
                                                                }
                                                                throw invokeError;
                                                            }
                                                            state.pushValue = value;
                                                            state.execute(1);
                                                            break advance;
                                                        }
                                                    case -4:
                                                        {
                                                            state.argumentCount = 3;
                                                            state.execute(3);
                                                            state.execute(4);
                                                            int[] charMap = (int[]) state.objectValue;
                                                            state.execute(5);
                                                            boolean flag = state.intValue != 0;
                                                            state.execute(4);
                                                            String keyText = (String) state.objectValue;
                                                            Object[] decoded = new Object[1];
                                                            decryptCharTable(charMap, flag, keyText, decoded);
                                                            state.pushValue = (String) decoded[0];
                                                            state.execute(1);
                                                            break advance;
                                                        }
                                                    case -3:
                                                        {
                                                            state.pushValue = "";
                                                            state.execute(1);
                                                            break advance;
                                                        }
                                                    case -2:
                                                        {
                                                            state.pushValue = new int[]{};
                                                            state.execute(1);
                                                            break advance;
                                                        }
                                                    case -1:
                                                        pc = 21;
                                                        continue;
                                                    default:
                                                        break advance;
                                                }
                                            } catch (Throwable stepError) {
                                                error = stepError;
                                                break failed;
                                            }
                                            Object value;
                                            try {
                                                Object[] args = {argument};
                                                int currentOffset = keyOffset;
                                                byte[] names = byteTable;
                                                short classCount = (short) names[426];
                                                Object[] classNameOut = new Object[1];
                                                decodeName((byte) (currentOffset | 0x34), (short) 821, classCount, classNameOut);
                                                Class<?> targetClass = Class.forName((String) classNameOut[0]);
                                                Object[] methodNameOut = new Object[1];
                                                decodeName((byte) (currentOffset | 0x31), (short) (currentOffset | 0x161), (short) currentOffset, methodNameOut);
                                                String methodName = (String) methodNameOut[0];
                                                short paramCount = (short) names[323];
                                                Class[] paramTypes = new Class[1];
                                                Object[] paramNameOut = new Object[1];
                                                decodeName((byte) (currentOffset | 0x34), receiverClassOffset, paramCount, paramNameOut);
                                                paramTypes[0] = Class.forName((String) paramNameOut[0]);
                                                value = targetClass.getMethod(methodName, paramTypes).invoke(null, args);
                                            } catch (Throwable invokeError) {
                                                try {
                                                    Throwable cause = invokeError.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw invokeError;
                                                } catch (Throwable rethrown) {
                                                    error = rethrown;
                                                    break failed;
                                                }
                                            }
                                            try {
                                                state.pushValue = value;
                                                state.execute(1);
                                                break advance;
                                            } catch (Throwable stepError) {
                                                error = stepError;
                                                break failed;
                                            }
                                        }
                                        Object receiver;
                                        try {
                                            state.argumentCount = 1;
                                            state.execute(3);
                                            state.execute(4);
                                            receiver = state.objectValue;
                                        } catch (Throwable stepError) {
                                            error = stepError;
                                            break guarded;
                                        }
                                        Object value;
                                        try {
                                            int currentOffset = keyOffset;
                                            byte[] names = byteTable;
                                            short classCount = (short) names[426];
                                            Object[] classNameOut = new Object[1];
                                            decodeName((byte) (currentOffset | 0x34), (short) 821, classCount, classNameOut);
                                            Class<?> receiverClass = Class.forName((String) classNameOut[0]);
                                            short methodCount = (short) names[343];
                                            Object[] methodNameOut = new Object[1];
                                            decodeName((byte) (currentOffset | 0x31), (short) 870, methodCount, methodNameOut);
                                            value = receiverClass.getMethod((String) methodNameOut[0], null).invoke(receiver, null);
                                        } catch (Throwable invokeError) {
                                            try {
                                                Throwable cause = invokeError.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw invokeError;
                                            } catch (Throwable rethrown) {
                                                error = rethrown;
                                                break failed;
                                            }
                                        }
                                        try {
                                            state.pushValue = value;
                                        } catch (Throwable stepError) {
                                            error = stepError;
                                            break failed;
                                        }
                                    }
                                    try {
                                        state.execute(1);
                                    } catch (Throwable stepError) {
                                        error = stepError;
                                        break failed;
                                    }
                                }
                                try {
                                    pc = next;
                                    continue;
                                } catch (Throwable stepError) {
                                    error = stepError;
                                }
                            }
                        }
                        byte exceptionSeed = (byte) (keyOffset | 0x34);
                        Object[] exceptionNameOut = new Object[1];
                        decodeName(exceptionSeed, (short) 626, (short) 37, exceptionNameOut);
                        if (!Class.forName((String) exceptionNameOut[0]).isInstance(error) || next < 1 || next > 17) {
                            throw error;
                        }
                        state.pushValue = error;
                        state.execute(38);
                        pc = 17;
                    }
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Runs the decoded instruction sequence; exceptions inside guarded ranges are handed back to the interpreter.
    public static KeyPair generateKeyPair(EcCurve curve) {
        try {
            InterpreterState state = new InterpreterState(curve);
            byte[] table = byteTable;
            byte programSeed = (byte) table[114];
            short programOffset = (short) table[46];
            Object[] programOut = new Object[1];
            decodeName(programSeed, programOffset, (short) (programOffset | 0x119), programOut);
            String program = (String) programOut[0];
            byte delimiterSeed = table[46];
            byte delimiterSeedCopy = (byte) delimiterSeed;
            Object[] delimiterOut = new Object[1];
            decodeName(delimiterSeedCopy, (short) (delimiterSeedCopy | 0x119), (short) delimiterSeed, delimiterOut);
            String delimiter = (String) delimiterOut[0];
            short receiverClassOffset;
            Object[] parts;
            try {
                Object[] splitArgs = {delimiter};
                int offset = keyOffset;
                receiverClassOffset = (short) 281;
                short classCount = (short) table[323];
                Object[] classNameOut = new Object[1];
                decodeName((byte) (offset | 0x34), receiverClassOffset, classCount, classNameOut);
                Class<?> receiverClass = Class.forName((String) classNameOut[0]);
                short methodCount = (short) table[5];
                Object[] methodNameOut = new Object[1];
                decodeName((byte) 71, (short) 296, methodCount, methodNameOut);
                String methodName = (String) methodNameOut[0];
                short paramCount = (short) table[323];
                Class[] paramTypes = new Class[1];
                Object[] paramNameOut = new Object[1];
                decodeName((byte) (offset | 0x34), receiverClassOffset, paramCount, paramNameOut);
                paramTypes[0] = Class.forName((String) paramNameOut[0]);
                parts = (Object[]) receiverClass.getMethod(methodName, paramTypes).invoke(program, splitArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int[] opcodes = new int[parts.length];
            for (int index = 0; index < parts.length; index++) {
                Object part = parts[index];
                short valueClassOffset;
                byte[] names;
                Object parsed;
                byte valueClassSeed;
                try {
                    Object[] parseArgs = {part};
                    int offset = keyOffset;
                    valueClassOffset = (short) 300;
                    names = byteTable;
                    short classCount = (short) names[363];
                    Object[] classNameOut = new Object[1];
                    decodeName((byte) (offset | 0x34), valueClassOffset, classCount, classNameOut);
                    Class<?> valueClass = Class.forName((String) classNameOut[0]);
                    byte methodSeed = (byte) names[350];
                    short methodCount = (short) names[13];
                    Object[] methodNameOut = new Object[1];
                    decodeName(methodSeed, (short) 316, methodCount, methodNameOut);
                    String methodName = (String) methodNameOut[0];
                    short paramCount = (short) names[323];
                    Class[] paramTypes = new Class[1];
                    Object[] paramNameOut = new Object[1];
                    decodeName((byte) (offset | 0x34), receiverClassOffset, paramCount, paramNameOut);
                    paramTypes[0] = Class.forName((String) paramNameOut[0]);
                    parsed = valueClass.getMethod(methodName, paramTypes).invoke(null, parseArgs);
                    valueClassSeed = (byte) (offset | 0x34);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int opcode;
                try {
                    short classCount = (short) names[363];
                    Object[] classNameOut = new Object[1];
                    decodeName(valueClassSeed, valueClassOffset, classCount, classNameOut);
                    Class<?> valueClass = Class.forName((String) classNameOut[0]);
                    short methodCount = (short) names[16];
                    Object[] methodNameOut = new Object[1];
                    decodeName((byte) 61, (short) 322, methodCount, methodNameOut);
                    opcode = (Integer) valueClass.getMethod((String) methodNameOut[0], null).invoke(parsed, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                opcodes[index] = opcode;
            }
            int pc = 0;
            while (true) {
                int next = pc + 1;
                Throwable error;
                guarded: {
                    failed: {
                        advance: {
                            push: {
                                callStatic: {
                                    try {
                                        switch (state.execute(opcodes[pc])) {
                                            case -37:
                                                pc = 80;
                                                continue;
                                            case -36:
                                                {
                                                    state.execute(35);
                                                    if (state.intValue != 4) {
                                                        pc = 64;
                                                        continue;
                                                    }
                                                    pc = 50;
                                                    continue;
                                                }
                                            case -35:
                                                pc = 1;
                                                continue;
                                            case -34:
                                                pc = 79;
                                                continue;
                                            case -33:
                                                {
                                                    state.execute(29);
                                                    if (state.intValue == 0) {
                                                        pc = 78;
                                                        continue;
                                                    }
                                                    break advance;
                                                }
                                            case -32:
                                                pc = 81;
                                                continue;
                                            case -31:
                                                pc = 83;
                                                continue;
                                            case -30:
                                                {
                                                    state.execute(29);
                                                    if (state.intValue == 0) {
                                                        pc = 63;
                                                        continue;
                                                    }
                                                    break advance;
                                                }
                                            case -29:
                                                {
                                                    state.argumentCount = 1;
                                                    state.execute(3);
                                                    state.execute(5);
                                                    counterB = state.intValue;
                                                    break advance;
                                                }
                                            case -28:
                                                {
                                                    state.argumentCount = counterC;
                                                    state.execute(16);
                                                    break advance;
                                                }
                                            case -27:
                                                pc = 24;
                                                continue;
                                            case -26:
                                                pc = 69;
                                                continue;
                                            case -25:
                                                {
                                                    state.argumentCount = 1;
                                                    state.execute(3);
                                                    state.execute(4);
                                                    state.pushValue = ((ErrorCode) state.objectValue)
                                                            .toException();
                                                    break;
                                                }
                                            case -24:
                                                state.pushValue = ErrorCode.CRYPTO_FAILURE;
                                                break;
                                            case -23:
                                                {
                                                    state.execute(13);
                                                    return (KeyPair) state.objectValue;
                                                }
                                            case -22:
                                                {
                                                    state.argumentCount = 1;
                                                    state.execute(3);
                                                    state.execute(4);
                                                    Object receiver = state.objectValue;
                                                    Object value;
                                                    try {
                                                        int offset = keyOffset;
                                                        byte[] names = byteTable;
                                                        short classCount = (short) -names[443];
                                                        Object[] classNameOut = new Object[1];
                                                        decodeName((byte) (offset | 0x34), (short) (offset | 0x1f0), classCount, classNameOut);
                                                        Class<?> receiverClass = Class.forName((String) classNameOut[0]);
                                                        short methodCount = (short) names[316];
                                                        Object[] methodNameOut = new Object[1];
                                                        decodeName((byte) (offset | 0x31), (short) 612, methodCount, methodNameOut);
                                                        value = receiverClass.getMethod((String) methodNameOut[0], null)
                                                                .invoke(receiver, null);
                                                    } catch (Throwable invokeError) {
                                                        Throwable cause = invokeError.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw invokeError;
                                                    }
                                                    state.pushValue = value;
                                                    break;
                                                }
                                            case -21:
                                                {
                                                    state.argumentCount = 3;
                                                    state.execute(3);
                                                    state.execute(4);
                                                    Object receiver = state.objectValue;
                                                    state.execute(4);
                                                    Object firstArgument = state.objectValue;
                                                    state.execute(4);
                                                    Object secondArgument = state.objectValue;
                                                    try {
                                                        Object[] args = new Object[2];
                                                        args[1] = secondArgument;
                                                        args[0] = firstArgument;
                                                        int offset = keyOffset;
                                                        byte[] names = byteTable;
                                                        short classCount = (short) -names[443];
                                                        Object[] classNameOut = new Object[1];
                                                        decodeName((byte) (offset | 0x34), (short) (offset | 0x1f0), classCount, classNameOut);
                                                        Class<?> receiverClass = Class.forName((String) classNameOut[0]);
                                                        short methodCount = (short) names[22];
                                                        Object[] methodNameOut = new Object[1];
                                                        decodeName((byte) 61, (short) (offset | 0x210), methodCount, methodNameOut);
                                                        String methodName = (String) methodNameOut[0];
                                                        short firstParamCount = (short) names[354];
                                                        Class[] paramTypes = new Class[2];
                                                        Object[] firstParamOut = new Object[1];
                                                        decodeName((byte) (offset | 0x34), (short) 547, firstParamCount, firstParamOut);
                                                        paramTypes[0] = Class.forName((String) firstParamOut[0]);
                                                        short secondParamCount = (short) names[450];
                                                        Object[] secondParamOut = new Object[1];
                                                        decodeName((byte) (offset | 0x34), (short) (offset | 0x241), secondParamCount, secondParamOut);
                                                        paramTypes[1] = Class.forName((String) secondParamOut[0]);
                                                        receiverClass.getMethod(methodName, paramTypes).invoke(receiver, args);
                                                        break advance;
                                                    } catch (Throwable invokeError) {
                                                        Throwable cause = invokeError.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw invokeError;
                                                    }
                                                }
                                            case -20:
                                                {
                                                    state.argumentCount = 1;
                                                    state.execute(3);
                                                    state.execute(4);
                                                    state.pushValue = state.objectValue;
                                                    break;
                                                }
                                            case -19:
                                                {
                                                    state.argumentCount = 2;
                                                    state.execute(3);
                                                    state.execute(4);
                                                    Object receiver = state.objectValue;
                                                    state.execute(4);
                                                    Object callArgument = state.objectValue;
                                                    Object value;
                                                    try {
                                                        Object[] args = {callArgument};
                                                        int offset = keyOffset;
                                                        byte[] names = byteTable;
                                                        short classCount = (short) names[578];
                                                        Object[] classNameOut = new Object[1];
                                                        decodeName((byte) (offset | 0x34), (short) 450, classCount, classNameOut);
                                                        Class<?> receiverClass = Class.forName((String) classNameOut[0]);
                                                        byte methodSeed = (byte) 66;
                                                        Object[] methodNameOut = new Object[1];
                                                        decodeName(methodSeed, (short) (methodSeed | 0x19c), (short) offset, methodNameOut);
                                                        String methodName = (String) methodNameOut[0];
                                                        byte paramSeed = (byte) names[1];
                                                        short paramCount = (short) names[373];
                                                        Class[] paramTypes = new Class[1];
                                                        Object[] paramNameOut = new Object[1];
                                                        decodeName(paramSeed, (short) 488, paramCount, paramNameOut);
                                                        paramTypes[0] = Class.forName((String) paramNameOut[0]);
                                                        value = receiverClass.getMethod(methodName, paramTypes).invoke(receiver, args);
                                                    } catch (Throwable invokeError) {
                                                        Throwable cause = invokeError.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw invokeError;
                                                    }
                                                    state.pushValue = value;
                                                    break;
                                                }
                                            case -18:
                                                {
                                                    state.argumentCount = 2;
                                                    state.execute(3);
                                                    state.execute(4);
                                                    Class type = (Class) state.objectValue;
                                                    state.execute(4);
                                                    state.pushValue = type.getDeclaredConstructor((Class[]) state.objectValue);
                                                    break;
                                                }
                                            case -17:
                                                {
                                                    state.argumentCount = 1;
                                                    state.execute(3);
                                                    state.execute(4);
                                                    state.pushValue = Class.forName((String) state.objectValue);
                                                    break;
                                                }
                                            case -16:
                                                {
                                                    state.argumentCount = 4;
                                                    state.execute(3);
                                                    state.execute(4);
                                                    String text = (String) state.objectValue;
                                                    state.execute(4);
                                                    int[] indices = (int[]) state.objectValue;
                                                    state.execute(5);
                                                    int delta = state.intValue;
                                                    state.execute(4);
                                                    String keyText = (String) state.objectValue;
                                                    Object[] decoded = new Object[1];
                                                    decryptText(text, indices, delta, keyText,
                                                            decoded);
                                                    state.pushValue = (String) decoded[0];
                                                    break;
                                                }
                                            case -15:
                                                state.pushValue = "";
                                                break;
                                            case -14:
                                                {
                                                    state.argumentCount = 1;
                                                    state.execute(3);
                                                    state.execute(15);
                                                    long number = state.longValue;
                                                    int converted;
                                                    try {
                                                        Object[] args = {number};
                                                        byte[] names = byteTable;
                                                        byte classSeed = (byte) names[408];
                                                        int offset = keyOffset;
                                                        short classCount = (short) -names[443];
                                                        Object[] classNameOut = new Object[1];
                                                        decodeName(classSeed, (short) (offset | 0x184), classCount, classNameOut);
                                                        Class<?> targetClass = Class.forName((String) classNameOut[0]);
                                                        short methodCount = (short) names[287];
                                                        Object[] methodNameOut = new Object[1];
                                                        decodeName((byte) (offset | 0x31), (short) (offset | 0x1a4), methodCount, methodNameOut);
                                                        converted = (Integer) targetClass.getMethod((String) methodNameOut[0], long.class)
                                                                .invoke(null, args);
                                                    } catch (Throwable invokeError) {
                                                        Throwable cause = invokeError.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw invokeError;
                                                    }
                                                    state.argumentCount = converted;
                                                    state.execute(16);
                                                    break advance;
                                                }
                                            case -13:
                                                {
                                                    state.execute(13);
                                                    throw (Throwable) state.objectValue;
                                                }
                                            case -12:
                                                pc = 22;
                                                continue;
                                            case -11:
                                                pc = 19;
                                                continue;
                                            case -10:
                                                {
                                                    state.execute(10);
                                                    if (state.intValue == 0) {
                                                        pc = 18;
                                                        continue;
                                                    }
                                                    pc = next;
                                                    continue;
                                                }
                                            case -9:
                                                {
                                                    state.argumentCount = 1;
                                                    state.execute(3);
                                                    state.execute(4);
                                                    Object receiver = state.objectValue;
                                                    Object value;
                                                    try {
                                                        int offset = keyOffset;
                                                        byte[] names = byteTable;
                                                        short classCount = (short) names[373];
                                                        Object[] classNameOut = new Object[1];
                                                        decodeName((byte) (offset | 0x34), (short) 373, classCount, classNameOut);
                                                        Class<?> receiverClass = Class.forName((String) classNameOut[0]);
                                                        short methodCount = (short) names[16];
                                                        Object[] methodNameOut = new Object[1];
                                                        decodeName((byte) (offset | 0x31), (short) 391, methodCount, methodNameOut);
                                                        value = receiverClass.getMethod((String) methodNameOut[0], null)
                                                                .invoke(receiver, null);
                                                    } catch (Throwable invokeError) {
                                                        Throwable cause = invokeError.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw invokeError;
                                                    }
                                                    state.pushValue = value;
                                                    break push;
                                                }
                                            case -8:
                                                pc = 54;
                                                continue;
                                            case -7:
                                                {
                                                    state.argumentCount = 1;
                                                    state.execute(3);
                                                    state.execute(4);
                                                    state.pushValue = ((EcCurve) state.objectValue)
                                                            .getParameterSpec();
                                                    break push;
                                                }
                                            case -6:
                                                break callStatic;
                                            case -5:
                                                {
                                                    state.argumentCount = 1;
                                                    state.execute(3);
                                                    state.execute(4);
                                                    Object receiver = state.objectValue;
                                                    Object value;
                                                    try {
                                                        byte classSeed = (byte) (keyOffset | 0x34);
                                                        byte[] names = byteTable;
                                                        short classCount = (short) names[323];
                                                        Object[] classNameOut = new Object[1];
                                                        decodeName(classSeed, receiverClassOffset, classCount, classNameOut);
                                                        Class<?> receiverClass = Class.forName((String) classNameOut[0]);
                                                        short methodCount = (short) names[8];
                                                        Object[] methodNameOut = new Object[1];
                                                        decodeName((byte) 61, (short) 329, methodCount, methodNameOut);
                                                        value = receiverClass.getMethod((String) methodNameOut[0], null)
                                                                .invoke(receiver, null);
                                                    } catch (Throwable invokeError) {
                                                        Throwable cause = invokeError.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw invokeError;
                                                    }
                                                    state.pushValue = value;
                                                    state.execute(1);
                                                    break advance;
                                                }
                                            case -4:
                                                {
                                                    state.argumentCount = 3;
                                                    state.execute(3);
                                                    state.execute(4);
                                                    int[] charMap = (int[]) state.objectValue;
                                                    state.execute(5);
                                                    boolean flag = state.intValue != 0;
                                                    state.execute(4);
                                                    String keyText = (String) state.objectValue;
                                                    Object[] decoded = new Object[1];
                                                    decryptCharTable(charMap, flag, keyText, decoded);
                                                    state.pushValue = (String) decoded[0];
                                                    state.execute(1);
                                                    break advance;
                                                }
                                            case -3:
                                                {
                                                    state.pushValue = "\0\0";
                                                    state.execute(1);
                                                    break advance;
                                                }
                                            case -2:
                                                {
                                                    state.pushValue = new int[]{};
                                                    state.execute(1);
                                                    break advance;
                                                }
                                            case -1:
                                                pc = 46;
                                                continue;
                                            default:
                                                break advance;
                                        }
                                        state.execute(1);
                                        break advance;
                                    } catch (Throwable stepError) {
                                        error = stepError;
                                        break failed;
                                    }
                                }
                                Object argument;
                                try {
                                    state.argumentCount = 1;
                                    state.execute(3);
                                    state.execute(4);
                                    argument = state.objectValue;
                                } catch (Throwable stepError) {
                                    error = stepError;
                                    break guarded;
                                }
                                Object value;
                                try {
                                    Object[] args = {argument};
                                    int offset = keyOffset;
                                    byte[] names = byteTable;
                                    short classCount = (short) names[328];
                                    Object[] classNameOut = new Object[1];
                                    decodeName((byte) (offset | 0x34), (short) (offset | 0x144), classCount, classNameOut);
                                    Class<?> targetClass = Class.forName((String) classNameOut[0]);
                                    Object[] methodNameOut = new Object[1];
                                    decodeName((byte) (offset | 0x31), (short) (offset | 0x161), (short) offset, methodNameOut);
                                    String methodName = (String) methodNameOut[0];
                                    short paramCount = (short) names[323];
                                    Class[] paramTypes = new Class[1];
                                    Object[] paramNameOut = new Object[1];
                                    decodeName((byte) (offset | 0x34), receiverClassOffset, paramCount, paramNameOut);
                                    paramTypes[0] = Class.forName((String) paramNameOut[0]);
                                    value = targetClass.getMethod(methodName, paramTypes).invoke(null, args);
                                } catch (Throwable invokeError) {
                                    try {
                                        Throwable cause = invokeError.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw invokeError;
                                    } catch (Throwable rethrown) {
                                        error = rethrown;
                                        break failed;
                                    }
                                }
                                try {
                                    state.pushValue = value;
                                } catch (Throwable stepError) {
                                    error = stepError;
                                    break failed;
                                }
                            }
                            try {
                                state.execute(1);
                            } catch (Throwable stepError) {
                                error = stepError;
                                break failed;
                            }
                        }
                        try {
                            pc = next;
                            continue;
                        } catch (Throwable stepError) {
                            error = stepError;
                        }
                    }
                }
                int offset = keyOffset;
                short exceptionNameOffset = (short) 626;
                short exceptionNameCount = (short) 37;
                Object[] exceptionNameOut = new Object[1];
                decodeName((byte) (offset | 0x34), exceptionNameOffset, exceptionNameCount, exceptionNameOut);
                if (!Class.forName((String) exceptionNameOut[0]).isInstance(error) || next < 1 || next > 13) {
                    byte secondSeed = (byte) (offset | 0x34);
                    Object[] secondCheck = new Object[1];
                    decodeName(secondSeed, exceptionNameOffset, exceptionNameCount, secondCheck);
                    if (!Class.forName((String) secondCheck[0]).isInstance(error) || next < 13 || next > 19) {
                        byte thirdSeed = (byte) (offset | 0x34);
                        Object[] thirdCheck = new Object[1];
                        decodeName(thirdSeed, exceptionNameOffset, exceptionNameCount, thirdCheck);
                        if (!Class.forName((String) thirdCheck[0]).isInstance(error) || next < 19 || next > 22) {
                            byte fourthSeed = (byte) (offset | 0x34);
                            Object[] fourthCheck = new Object[1];
                            decodeName(fourthSeed, exceptionNameOffset, exceptionNameCount, fourthCheck);
                            if (!Class.forName((String) fourthCheck[0]).isInstance(error) || next < 22 || next > 24) {
                                if (next >= 24 && next <= 38) {
                                    pc = 13;
                                } else {
                                    byte fifthSeed = (byte) (offset | 0x34);
                                    Object[] fifthCheck = new Object[1];
                                    decodeName(fifthSeed, exceptionNameOffset, exceptionNameCount, fifthCheck);
                                    if (!Class.forName((String) fifthCheck[0]).isInstance(error) || next < 24 || next > 42) {
                                        throw error;
                                    }
                                    pc = 42;
                                }
                            } else {
                                pc = 42;
                            }
                        } else {
                            pc = 42;
                        }
                    } else {
                        pc = 42;
                    }
                } else {
                    pc = 42;
                }
                state.pushValue = error;
                state.execute(38);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static ECPublicKey toPublicKey(EcCurve curve, BigInteger X, BigInteger Y) {
        ECPublicKey publicKey;
        try {
            int[] emptyType = {};
            Object[] typeHolder = new Object[1];
            decryptCharTable(emptyType, true, "\0\0", typeHolder);
            KeyFactory keyFactory = KeyFactory.getInstance(((String) typeHolder[0]).intern());
            ECPoint point = new ECPoint(X, Y);
            publicKey = (ECPublicKey) keyFactory.generatePublic(new ECPublicKeySpec(point, curve.getParameterSpec()));
        } catch (GeneralSecurityException cryptoException) {
            throw ErrorCode.CRYPTO_FAILURE.toException();
        }
        int boost = counterC + 75;
        counterB = boost % 128;
        if (boost % 2 != 0) {
            int x = 58 / 0;
        }
        return publicKey;
    }

    public static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 206;
    }

    public static void initCharTable() {
        charTable = new char[]{};
        tableSeed = 21383356;
        useCharKey = true;
        useByteKey = true;
    }

    public static void initTextTable() {
        textTable = new char[]{};
    }

    public static void initByteTable() {
        try {
            byte[] table = new byte[887];
            System.arraycopy(""
                    .getBytes("ISO-8859-1"), 0, table, 0, 887);
            byteTable = table;
            keyOffset = 10;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
