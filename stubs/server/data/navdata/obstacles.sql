-- Seed of the nav data set's obstacles.mbtiles (backend stand-in: stubs/server/DataStore.java builds the MBTiles file from this text at start).
-- The app reads only the tiles table (mbtiles/MBTilesSource.kt); metadata is the MBTiles file's own. One tile at zoom 0: an uncompressed Mapbox Vector Tile whose layer "Obstacle" holds one square polygon covering the tile.
CREATE TABLE metadata (name TEXT, value TEXT);
CREATE TABLE tiles (zoom_level INTEGER, tile_column INTEGER, tile_row INTEGER, tile_data BLOB);
CREATE UNIQUE INDEX tile_index ON tiles (zoom_level, tile_column, tile_row);

INSERT INTO metadata VALUES ('name', 'Obstacles'), ('format', 'pbf'), ('minzoom', '0'), ('maxzoom', '0'),
    ('bounds', '-180.0,-85.0511,180.0,85.0511'),
    ('json', '{"vector_layers":[{"id":"Obstacle","fields":{}}]}');

INSERT INTO tiles VALUES (0, 0, 0, X'1A2578020A084F62737461636C65121408011803220E0900001A804000008040FF3F000F288020');
