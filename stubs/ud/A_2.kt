// Stand-in name: ud.A_2 is okhttp's MediaType.
package ud

typealias A_2 = okhttp3.MediaType
