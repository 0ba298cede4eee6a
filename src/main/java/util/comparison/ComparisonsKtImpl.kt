/*
 * Declares an empty internal class that holds no state or behaviour.
 */
package util.comparison

internal class ComparisonsKtImpl {
}
