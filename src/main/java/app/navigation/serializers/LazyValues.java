package app.navigation.serializers;

/**
 * The values behind SerializerFactory's ids 0 to 9. Nothing in the app creates a factory with these
 * ids, and nothing tells what they made, so each yields null, as id 11 does.
 */
final class LazyValues {
    private LazyValues() {
    }

    static Object firstValue() {
        return null;
    }

    static Object secondValue() {
        return null;
    }

    static Object thirdValue() {
        return null;
    }

    static Object fourthValue() {
        return null;
    }

    static Object fifthValue() {
        return null;
    }

    static Object sixthValue() {
        return null;
    }

    static Object seventhValue() {
        return null;
    }

    static Object eighthValue() {
        return null;
    }

    static Object ninthValue() {
        return null;
    }

    static Object tenthValue() {
        return null;
    }
}
