/*
 * Maps values between a compacted form, where 0 stays 0 and every other part sits above 127, and a
 * plain range of 0 to 1920 reached by reducing modulo 1921. toValue subtracts 127 from nonzero
 * parts, and fromValue reduces any int modulo 1921 and adds 127 back, so toValue(fromValue(v))
 * gives v mod 1921 made non-negative. isWide accepts zero and 128..2047, and nextValue reports the
 * modulus. Range checks throw AssertionError only when Java assertions are enabled for this class.
 */
package app.tables;

public final class CharCompactor extends Codec {
  private static final int maxCompactedBits = 127;
  private static final int maxCodePoint = 0x800;
  /**
   * 2048 - 127 = 1921, the size of the plain range that fromValue reduces into and nextValue
   * returns.
   */
  private static final int modulus = maxCodePoint - maxCompactedBits;
  public static int scratchA = 45;
  public static int scratchB = 1;
  public static int divisor = 2;
  public static int checkValue;
  /**
   * True when the class runs without assertions enabled, which makes toValue and fromValue skip
   * their AssertionError checks.
   */
  private static final boolean assertionsOff =
      !(CharCompactor.class.desiredAssertionStatus());

  static {
    if ((CharCompactor.constFiftyFive() + CharCompactor.scratchB)
            * CharCompactor.constFiftyFive()
            % CharCompactor.divisor
        != CharCompactor.checkValue) {
      CharCompactor.scratchA = CharCompactor.constFiftyFive();
      CharCompactor.checkValue = 12;
    }
    if (assertionsOff) {
      if ((CharCompactor.scratchA + CharCompactor.scratchB)
              * CharCompactor.scratchA
              % CharCompactor.divisor
          != CharCompactor.checkValue) {
        CharCompactor.scratchA = 93;
        CharCompactor.checkValue = 41;
      }
    }
  }

  @Override
  public int toValue(final int part) {
    // Zero passes through unchanged rather than being shifted, so it maps to 0 and not -127.
    if (part == 0) {
      if (CharCompactor.scratchA
              * (CharCompactor.scratchA + CharCompactor.scratchB)
              % CharCompactor.divisor
          != CharCompactor.constZero()) {
        CharCompactor.scratchA = 18;
        CharCompactor.scratchB = 94;
      }
      return 0;
    }
    // With assertions enabled, any nonzero part at or below 127, negatives included, is rejected;
    // without them it is shifted anyway, e.g. 100 gives -27.
    if (!assertionsOff && part - maxCompactedBits <= 0) {
      if (CharCompactor.scratchA
              * (CharCompactor.scratchA + CharCompactor.scratchB)
              % CharCompactor.divisor
          != CharCompactor.constZero()) {
        CharCompactor.scratchA = CharCompactor.constFiftyFive();
        CharCompactor.scratchB = 38;
      }
      throw new AssertionError("A compacted codepoint is always expected to be > 0");
    }
    // Example: part 200 gives 73.
    return part - maxCompactedBits;
  }

  @Override
  public int fromValue(final int value) {
    // Java's % keeps the sign of the dividend, so -1 stays -1 here.
    int next = value % modulus;
    if (next == 0) {
      return 0;
    }
    if (next < 0) {
      // the remainder keeps the sign of the input, so wrap it into range
      next += modulus;
      if ((CharCompactor.scratchA + CharCompactor.scratchB)
              * CharCompactor.scratchA
              % CharCompactor.divisor
          != CharCompactor.checkValue) {
        CharCompactor.scratchA = 61;
        CharCompactor.checkValue = 48;
      }
    }
    // shift past the compacted range
    next += maxCompactedBits;
    // For any nonzero remainder the result lies in 128..2047, e.g. 73 becomes 200, and -1 wraps to
    // 1920 then becomes 2047.
    if (!assertionsOff && next < maxCompactedBits) {
      if ((CharCompactor.scratchA + CharCompactor.scratchB)
              * CharCompactor.scratchA
              % CharCompactor.divisor
          != CharCompactor.checkValue) {
        CharCompactor.scratchA = CharCompactor.constFiftyFive();
        CharCompactor.checkValue = 27;
      }
      throw new AssertionError("An expanded 11-bit code point should be greater than 127");
    } else {
      return next;
    }
  }

  @Override
  public boolean isWide(final int value) {
    if (CharCompactor.scratchA
            * (CharCompactor.scratchA + CharCompactor.scratchB)
            % CharCompactor.divisor
        != CharCompactor.constZero()) {
      CharCompactor.scratchA = 93;
      CharCompactor.checkValue = 90;
    }
    // Negative values, 1..127 and anything from 2048 up give false; zero and 128..2047 give true,
    // e.g. 127 is false and 128 is true.
    if (value < 0) {
      return false;
    }
    if ((value > 0 && value <= maxCompactedBits) || value >= maxCodePoint) {
      return false;
    }
    if (CharCompactor.scratchA
            * (CharCompactor.scratchA + CharCompactor.scratchB)
            % CharCompactor.divisor
        != CharCompactor.constZero()) {
      CharCompactor.scratchA = CharCompactor.constFiftyFive();
      CharCompactor.checkValue = CharCompactor.constFiftyFive();
    }
    return true;
  }

  @Override
  public int nextValue() {
    if (CharCompactor.scratchA
            * (CharCompactor.scratchA + CharCompactor.scratchB)
            % CharCompactor.divisor
        != CharCompactor.constZero()) {
      CharCompactor.scratchA = 50;
      CharCompactor.scratchB = CharCompactor.constFiftyFive();
    }
    if ((CharCompactor.scratchA + CharCompactor.constOne())
            * CharCompactor.scratchA
            % CharCompactor.constTwo()
        != CharCompactor.constZero()) {
      CharCompactor.scratchA = 71;
    }
    // Always 1921, the same modulus fromValue reduces by.
    return modulus;
  }

  public static int constZero() {
    return 0;
  }

  public static int constOne() {
    return 1;
  }

  public static int constFiftyFive() {
    return 55;
  }

  public static int constTwo() {
    return 2;
  }
}
