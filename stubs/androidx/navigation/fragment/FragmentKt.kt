// Stands in for navigation-fragment-ktx's Fragment.findNavController (not served here), handing on to NavHostFragment.
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
