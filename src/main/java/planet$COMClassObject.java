/**
 * Declares a package-private class with no members, so only its implicit no-argument constructor
 * exists.
 */
class planet$COMClassObject {
}
