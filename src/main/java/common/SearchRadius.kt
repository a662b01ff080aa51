package common

import app.locationpicker.callbacks.MapViewModel

/** The radius, in kilometres, that item searches use: the user's chosen search distance. */
fun getSearchRadius(): Double = MapViewModel.getSearchDistanceKm()
