// Stand-in name for androidx.navigation.NavController.
package nav

typealias NavigationController = androidx.navigation.NavController
