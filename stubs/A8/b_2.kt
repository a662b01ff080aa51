// Stand-in for the Facebook SDK report type: the served SDK's InstrumentData.Type.
package A8

typealias b_2 = com.facebook.internal.instrument.InstrumentData.Type
