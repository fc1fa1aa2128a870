// Stand-in for the Google code scanner client type (Play Services) under its obfuscated name.
// This host has no Play Services; tb.b_2 is the one client.
package sb;

public interface a_2 {
}
