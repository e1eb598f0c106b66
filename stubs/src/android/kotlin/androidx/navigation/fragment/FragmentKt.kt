// Stand-in for navigation-fragment-ktx's Fragment.findNavController(), which no registry here
// serves: the same lookup through NavHostFragment, which navigation-fragment ships.
@file:JvmName("FragmentKt")

package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
