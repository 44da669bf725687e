package com.norvino.smartsky.engine.mapbox
