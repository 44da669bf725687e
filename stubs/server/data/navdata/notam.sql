-- Seed of the NOTAM map tiles of the nav data set (GET /api/notam/map/{navdata_uuid}) (backend stand-in: stubs/server/DataStore.java builds the MBTiles file from this text at start).
-- The app reads only the tiles table (mbtiles/MBTilesSource.kt); metadata is the MBTiles file's own. One tile at zoom 0: an uncompressed Mapbox Vector Tile whose layer "NOTAM" (the source layer of engine/mapbox/notam/NotamLayer.kt) holds one square polygon covering the tile. Its feature has isActive = true, the property NotamLayer filters on.
CREATE TABLE metadata (name TEXT, value TEXT);
CREATE TABLE tiles (zoom_level INTEGER, tile_column INTEGER, tile_row INTEGER, tile_data BLOB);
CREATE UNIQUE INDEX tile_index ON tiles (zoom_level, tile_column, tile_row);

INSERT INTO metadata VALUES ('name', 'NOTAM'), ('format', 'pbf'), ('minzoom', '0'), ('maxzoom', '0'),
    ('bounds', '-180.0,-85.0511,180.0,85.0511'),
    ('json', '{"vector_layers":[{"id":"NOTAM","fields":{"isActive":"Boolean"}}]}');

INSERT INTO tiles VALUES (0, 0, 0, X'1A3478020A054E4F54414D12180801120200001803220E0900001A804000008040FF3F000F1A08697341637469766522023801288020');
