package ru.cydatra.stub.billing;

/**
 * STAND-IN for the app store's billing service, which cannot be had here. It takes no payment:
 * every purchase answers unpaid. Only a test's own call may set it otherwise.
 */
public final class Billing {
    private static boolean paid;

    private Billing() {
    }

    /** Asks the store to buy the product; true only when it was paid. */
    public static boolean purchase(String product) {
        return paid;
    }

    /** For tests only: what the next purchases answer. */
    public static void setPaidForTest(boolean value) {
        paid = value;
    }
}
