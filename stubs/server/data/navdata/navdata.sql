-- Seed of the nav data set's navdata.sqlite (backend stand-in, stubs/server/DataStore.java builds the file from this
-- text at start). Tables and columns are those that database/sqlite/aeronautical and data/navdata/aeronautical read;
-- user_version 2 is the schema the app opens without migrating. geom holds GeoJSON geometry text (longitude first).
PRAGMA user_version = 2;

CREATE TABLE AirportHeliport (
    uuid TEXT PRIMARY KEY, locationIndicatorICAO TEXT, name TEXT, name_ru TEXT, type TEXT, controltype TEXT,
    radio TEXT, elevationValue INTEGER, elevationUnit TEXT, magneticVariation REAL, abandoned INTEGER,
    latitude REAL, longitude REAL, geom TEXT);

CREATE TABLE Runway (
    uuid TEXT PRIMARY KEY, uuidAirportHeliport TEXT, designator TEXT, composition TEXT,
    lengthValue INTEGER, lengthUnit TEXT, widthValue INTEGER, widthUnit TEXT, trueBearing REAL, geom TEXT);

CREATE TABLE Navaid (
    uuid TEXT PRIMARY KEY, designator TEXT, name TEXT, name_ru TEXT, type TEXT, channel TEXT, frequencyValue REAL,
    elevationValue INTEGER, elevationUnit TEXT, latitude REAL, longitude REAL, geom TEXT);

CREATE TABLE DesignatedPoint (
    uuid TEXT PRIMARY KEY, designator TEXT, type TEXT, reportingAtc TEXT, latitude REAL, longitude REAL, geom TEXT);

CREATE TABLE Airspace (
    uuid TEXT PRIMARY KEY, designator TEXT, name TEXT, name_ru TEXT, type TEXT, service TEXT, status TEXT,
    controltype TEXT, timesheet TEXT, radio TEXT, organisationAuthority TEXT,
    lowerLimitValue INTEGER, lowerLimitUnit TEXT, lowerLimitReference TEXT,
    upperLimitValue INTEGER, upperLimitUnit TEXT, upperLimitReference TEXT,
    lowerLeftLatitude REAL, lowerLeftLongitude REAL, upperRightLatitude REAL, upperRightLongitude REAL, geom TEXT);

CREATE TABLE RouteSegment (
    uuid TEXT PRIMARY KEY, designator TEXT, type TEXT, start TEXT, "end" TEXT,
    magneticTrack REAL, trueTrack REAL, reverseMagneticTrack REAL, reverseTrueTrack REAL,
    lengthValue INTEGER, lengthUnit TEXT, widthLeftValue INTEGER, widthLeftUnit TEXT,
    widthRightValue INTEGER, widthRightUnit TEXT,
    lowerLimitValue INTEGER, lowerLimitUnit TEXT, lowerLimitReference TEXT,
    upperLimitValue INTEGER, upperLimitUnit TEXT, upperLimitReference TEXT,
    uuidDsgnPtStart TEXT, uuidDsgnPtEnd TEXT, uuidNvdStart TEXT, uuidNvdEnd TEXT, geom TEXT);

INSERT INTO AirportHeliport VALUES
    ('a1000000-0000-0000-0000-000000000001', 'UUEE', 'Sheremetyevo', 'Шереметьево', 'AIRPORT', 'CIVIL',
     '[{"frValue":"118.100","frUnit":"MHZ","tp":"TWR","cs":"Sheremetyevo Tower"}]', 630, 'FT', 10.5, 0,
     55.9726, 37.4146, '{"type":"Point","coordinates":[37.4146,55.9726]}'),
    ('a1000000-0000-0000-0000-000000000002', 'UUDD', 'Domodedovo', 'Домодедово', 'AIRPORT', 'CIVIL',
     '[{"frValue":"119.700","frUnit":"MHZ","tp":"TWR","cs":"Domodedovo Tower"}]', 588, 'FT', 10.8, 0,
     55.4088, 37.9063, '{"type":"Point","coordinates":[37.9063,55.4088]}'),
    ('a1000000-0000-0000-0000-000000000003', 'UUMO', 'Ostafyevo', 'Остафьево', 'AIRPORT', 'JOINT',
     NULL, 568, 'FT', 10.6, 0,
     55.5117, 37.5072, '{"type":"Point","coordinates":[37.5072,55.5117]}');

INSERT INTO Runway VALUES
    ('b1000000-0000-0000-0000-000000000001', 'a1000000-0000-0000-0000-000000000001', '06R/24L', 'CONC',
     3550, 'M', 60, 'M', 65.0, '{"type":"LineString","coordinates":[[37.3856,55.9641],[37.4387,55.9780]]}'),
    ('b1000000-0000-0000-0000-000000000002', 'a1000000-0000-0000-0000-000000000001', '06L/24R', 'ASPH',
     3700, 'M', 60, 'M', 65.0, '{"type":"LineString","coordinates":[[37.3905,55.9745],[37.4460,55.9890]]}'),
    ('b1000000-0000-0000-0000-000000000003', 'a1000000-0000-0000-0000-000000000002', '14R/32L', 'CONC_ASPH',
     3794, 'M', 70, 'M', 137.0, '{"type":"LineString","coordinates":[[37.8830,55.4250],[37.9210,55.3990]]}'),
    ('b1000000-0000-0000-0000-000000000004', 'a1000000-0000-0000-0000-000000000003', '01/19', 'ASPH',
     1800, 'M', 40, 'M', 12.0, '{"type":"LineString","coordinates":[[37.5040,55.5040],[37.5104,55.5194]]}');

INSERT INTO Navaid VALUES
    ('c1000000-0000-0000-0000-000000000001', 'SO', 'Sheremetyevo', 'Шереметьево', 'VOR_DME', '78X', 114.1,
     630, 'FT', 55.9700, 37.4000, '{"type":"Point","coordinates":[37.4000,55.9700]}'),
    ('c1000000-0000-0000-0000-000000000002', 'DO', 'Domodedovo', 'Домодедово', 'NDB', NULL, 380.0,
     588, 'FT', 55.4100, 37.9000, '{"type":"Point","coordinates":[37.9000,55.4100]}');

INSERT INTO DesignatedPoint VALUES
    ('d1000000-0000-0000-0000-000000000001', 'AKMAG', 'TPT', 'COMPULSORY', 55.7000, 37.6000,
     '{"type":"Point","coordinates":[37.6000,55.7000]}'),
    ('d1000000-0000-0000-0000-000000000002', 'BUBOS', 'TPT', 'ON_REQUEST', 55.8500, 37.1000,
     '{"type":"Point","coordinates":[37.1000,55.8500]}');

INSERT INTO Airspace VALUES
    ('e1000000-0000-0000-0000-000000000001', 'UUEE CTR', 'Sheremetyevo CTR', 'Шереметьево CTR', 'CTR', NULL, 'ACTIVE',
     'CIVIL', NULL, '[{"frValue":"118.100","frUnit":"MHZ","tp":"TWR","cs":"Sheremetyevo Tower"}]', NULL,
     0, 'FT', 'SFC', 3000, 'FT', 'MSL',
     55.90, 37.30, 56.05, 37.55,
     '{"type":"Polygon","coordinates":[[[37.30,55.90],[37.55,55.90],[37.55,56.05],[37.30,56.05],[37.30,55.90]]]}');

INSERT INTO RouteSegment VALUES
    ('f1000000-0000-0000-0000-000000000001', 'R22', NULL, 'SO', 'AKMAG',
     125.0, 135.5, 305.0, 315.5, 19, 'NM', 5, 'NM', 5, 'NM',
     4000, 'FT', 'MSL', 66, 'FL', 'STD',
     NULL, 'd1000000-0000-0000-0000-000000000001', 'c1000000-0000-0000-0000-000000000001', NULL,
     '{"type":"LineString","coordinates":[[37.4000,55.9700],[37.6000,55.7000]]}');
